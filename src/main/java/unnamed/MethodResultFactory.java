/*
 * Builds method-call results on demand from a binding, a request and a method descriptor, and
 * picks its behavior by mode. Modes 0 and 1 return a DeferredResult that holds the holder's
 * wrapper and a new factory for the same inputs. Mode 2 invokes the method synchronously, and
 * every mode other than 0, 1 and 2 invokes it asynchronously. The binding's holder must be a
 * ServiceHolder and its key a MemberKey, or the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MethodResultFactory implements Function0 {
    public final int mode;
    public final ProcessorOwner owner;
    public final ProxyRequest request;
    public final MethodDescriptor descriptor;

    public MethodResultFactory(ProcessorOwner processorOwner, ProxyRequest proxyRequest, MethodDescriptor methodDescriptor, int n) {
        this.mode = n;
        this.owner = processorOwner;
        this.request = proxyRequest;
        this.descriptor = methodDescriptor;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 defer the invocation performed by modes 2 and 3.
        switch (this.mode) {
            // For example, mode 0 wraps a mode 2 factory, so the synchronous call runs only when
            // the deferred result invokes that factory.
            case 0: {
                return new DeferredResult(((ServiceHolder)this.owner.binding.holder).wrapper, new MethodResultFactory(this.owner, this.request, this.descriptor, 2));
            }
            case 1: {
                return new DeferredResult(((ServiceHolder)this.owner.binding.holder).wrapper, new MethodResultFactory(this.owner, this.request, this.descriptor, 3));
            }
            case 2: {
                PlanItemBinding planItemBinding = this.owner.binding;
                // A fresh method request is built from the binding key on every invoke, so
                // repeated calls never share a request object.
                MethodRequest methodRequest = this.owner.createRequest((MemberKey)planItemBinding.key);
                Invoker invoker = ((ServiceHolder)planItemBinding.holder).invoker;
                ResolvedType returnType = this.descriptor.getReturnType();
                return (ResultValue)invoker.invokeSync(methodRequest, this.request, returnType);
            }
            // Covers mode 3 and any other unlisted mode, and calls invokeAsync instead of
            // invokeSync.
            default: {
                PlanItemBinding planItemBinding = this.owner.binding;
                MethodRequest methodRequest = this.owner.createRequest((MemberKey)planItemBinding.key);
                Invoker invoker = ((ServiceHolder)planItemBinding.holder).invoker;
                ResolvedType returnType = this.descriptor.getReturnType();
                return (ResultValue)invoker.invokeAsync(methodRequest, this.request, returnType);
            }
        }
    }
}
