/*
 * Lazily builds a reflective caller for a function descriptor, and the kind field picks which one:
 * 0 gives the caller for a plain call, and any other value gives the caller for the member that
 * fills in default arguments. Both branches map the descriptor to a JVM signature with
 * SignatureMapper and resolve it against the descriptor's container to a Constructor or Method.
 * They then choose a caller class from whether the member is static, whether the function has the
 * static annotation and whether the descriptor is bound, and wrap it with CamConstants.wrapCaller.
 * Annotation constructors short-circuit into an AnnotationConstructorCaller keyed by names. When
 * the regular branch resolves no member it throws, while the default-argument branch returns null.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;

/**
 * It implements Kotlin's Function0, so invoke() takes no arguments and reads all its inputs from
 * the two final fields set in the constructor.
 */
public final class CallerFactory implements Function0 {

    /** 0 builds the regular caller, any other value the caller for default arguments. */
    public final int kind;
    /**
     * Supplies the function descriptor, the container class, the parameters, the bound receiver
     * and the regular caller that both branches consult.
     */
    public final ReflectFunction descriptor;

    public CallerFactory(ReflectFunction descriptor, int kind) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        // Every nonzero kind reaches the default branch, so kind 1 and kind 7 behave the same.
        switch (kind) {
            case 0: {
                MapperKey companion = SignatureMapper.ROOT;
                FunctionDescriptor function = descriptor.getFunctionDescriptor();
                ContainerImpl container = descriptor.container;
                JvmSignature signature = SignatureMapper.mapSignature(function);
                Object member = null;
                // A Kotlin constructor signature is resolved by parsing its JVM descriptor into
                // parameter classes and looking up the declared constructor with exactly those
                // types.
                if (signature instanceof ConstructorSignature) {
                    // An annotation class gets no reflective constructor. Its caller builds
                    // instances from positional arguments, matched to the parameter names in
                    // declaration order.
                    if (descriptor.isAnnotationConstructor()) {
                        Class jClass = container.getJClass();
                        Iterable parameters = descriptor.getParameters();
                        List<String> parameterNamesList = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (KParameter parameter : (Iterable<KParameter>) parameters) {
                            parameterNamesList.add(parameter.getName());
                        }
                        return new AnnotationConstructorCaller(jClass, parameterNamesList, CallMode.POSITIONAL_CALL);
                    }
                    String desc = ((ConstructorSignature) signature).signature.desc;
                    Class jClass = container.getJClass();
                    ArrayList parameterTypesArrayList = (ArrayList) container.parseDescriptor(desc, false).parameterTypes;
                    try {
                        // toArray fills a Class array, and Arrays.copyOf hands
                        // getDeclaredConstructor a copy of the same length, so the lookup uses
                        // exactly the parsed parameter classes.
                        Class[] parameterTypesClassArray = (Class[]) parameterTypesArrayList.toArray(new Class[0]);
                        member = jClass.getDeclaredConstructor(Arrays.copyOf(parameterTypesClassArray, parameterTypesClassArray.length));
                    } catch (NoSuchMethodException e) {
                        // member stays null and is reported below
                    }
                } else if (signature instanceof MethodSignature) {
                    // The primary constructor of an inline class arrives here as a MethodSignature
                    // rather than a ConstructorSignature. It is therefore checked before the
                    // ordinary method lookup, and it gets an InlineClassCaller built from the
                    // descriptor string and the value parameters.
                    MemberKey function2 = descriptor.getFunctionDescriptor();
                    MemberKey containingKey = function2.getContainingDeclaration();
                    if (ClassKinds.isInlineClass(containingKey) && function2 instanceof ClassConstructor && ((ClassConstructor) function2).isPrimary()) {
                        return new InlineClassCaller(descriptor.getFunctionDescriptor(), container, ((MethodSignature) signature).signature.desc,
                                Objects.requireNonNull(descriptor.getFunctionDescriptor().getValueParameters()));
                    }
                    MethodDescriptorString jvmSignature = ((MethodSignature) signature).signature;
                    // An ordinary method is looked up on the container by its JVM name and
                    // descriptor.
                    member = container.findMethod(jvmSignature.name, jvmSignature.desc);
                } else if (signature instanceof JavaMethodSignature) {
                    // Java members already carry their reflective Method or Constructor, so no
                    // lookup is needed.
                    member = ((JavaMethodSignature) signature).method;
                } else if (signature instanceof JavaConstructorSignature) {
                    member = ((JavaConstructorSignature) signature).constructor;
                } else {
                    // Java annotation types expose their elements as methods. The element names
                    // become the positional parameter names, and the Method list itself is passed
                    // along with Origin.JAVA.
                    if (signature instanceof JavaAnnotationSignature) {
                        List<Method> puttersList = ((JavaAnnotationSignature) signature).methods;
                        Class declaringClass = container.getJClass();
                        ArrayList putters = new ArrayList(CollectionUtils.sizeOrDefault(puttersList, 10));
                        for (Method method : puttersList) {
                            putters.add(method.getName());
                        }
                        return new AnnotationConstructorCaller(declaringClass, putters, CallMode.POSITIONAL_CALL, Origin.JAVA, puttersList);
                    }
                    // Any other signature kind is reported as a failure through ErrorReporter.
                    ErrorReporter.fail();
                    return member;
                }
                Caller caller;
                // Constructors get a constructor caller with its flag set to false, and methods
                // are split below by whether they are static.
                if (member instanceof Constructor) {
                    caller = descriptor.createConstructorCaller((Constructor) member, descriptor.getFunctionDescriptor(), false);
                } else {
                    // A constructor lookup that failed leaves member null, and a null member
                    // reaches this throw.
                    if (!(member instanceof Method)) {
                        throw new ValidationException("Could not compute caller for function: " + descriptor.getFunctionDescriptor() + " (member = " + member + ")");
                    }
                    Method method = (Method) member;
                    // An instance method uses a BoundInstanceMethodCaller that holds the receiver
                    // from CamConstants.receiverFor when the descriptor is bound, and a plain
                    // MethodCaller otherwise.
                    if (!Modifier.isStatic(method.getModifiers())) {
                        caller = descriptor.isBound()
                                ? new BoundInstanceMethodCaller(method, CamConstants.receiverFor(descriptor.boundReceiver, descriptor.getFunctionDescriptor()))
                                : new MethodCaller(method, false, 6, 0);
                    } else if (((AnnotatedDescriptor) descriptor.getFunctionDescriptor()).getAnnotations().findAnnotation(JvmNames.STATIC_ANNOTATION) != null) {
                        caller = descriptor.isBound() ? new BoundStaticMethodCaller(method, false, 4) : new MethodCaller(method, true, 4, 1);
                    } else {
                        caller = descriptor.createStaticMethodCaller(method, false);
                    }
                }
                // The false flag here matches the false given to createConstructorCaller. The
                // default-argument branch passes true to both.
                return CamConstants.wrapCaller(descriptor.getFunctionDescriptor(), caller, false);
            }
            // Resolves the default-argument member for the same function. A primary inline-class
            // constructor is rejected with a ValidationException, and an unresolved member gives a
            // null result instead of an exception.
            default: {
                MapperKey companion = SignatureMapper.ROOT;
                FunctionDescriptor function3 = descriptor.getFunctionDescriptor();
                ContainerImpl container = descriptor.container;
                JvmSignature signature2 = SignatureMapper.mapSignature(function3);
                Executable executable;
                if (signature2 instanceof MethodSignature) {
                    MemberKey function4 = descriptor.getFunctionDescriptor();
                    MemberKey containingKey = function4.getContainingDeclaration();
                    // Asking for the default-argument caller of a primary inline-class constructor
                    // fails at once.
                    if (ClassKinds.isInlineClass(containingKey) && function4 instanceof ClassConstructor && ((ClassConstructor) function4).isPrimary()) {
                        throw new ValidationException(descriptor.getFunctionDescriptor().getContainingDeclaration() + " cannot have default arguments");
                    }
                    FunctionDescriptor function5 = descriptor.getFunctionDescriptor();
                    List valueParameters = function5.getValueParameters();
                    // The loop stops at the first parameter that declares its own default value.
                    // Only when no parameter does can an overridden function be searched.
                    boolean declaresDefault = false;
                    for (Object parameter : valueParameters) {
                        if (((ValueParameterDescriptor) parameter).declaresDefaultValue()) {
                            declaresDefault = true;
                            break;
                        }
                    }
                    // Without own default values, a static member of a value class takes them from an overridden function
                    FunctionDescriptor overridden = null;
                    if (!declaresDefault) {
                        MemberKey containing = function5.getContainingDeclaration();
                        if (ClassKinds.isValueClass(containing)) {
                            Member callerMember = descriptor.getCaller().getMember();
                            // The search runs only when the regular caller's member is static. It
                            // walks the overridden sequence in order and takes the first function
                            // that has any parameter with a default. For example, if the first
                            // overridden function declares none and the second declares one, the
                            // second is used.
                            if (Modifier.isStatic(callerMember.getModifiers())) {
                                SequenceIterator iterator = new SequenceIterator(DescriptorUtils.overriddenSequence(function5));
                                Object candidate = null;
                                search:
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    for (Object parameter : ((CallableDescriptor) next).getValueParameters()) {
                                        if (((ValueParameterDescriptor) parameter).declaresDefaultValue()) {
                                            candidate = next;
                                            break search;
                                        }
                                    }
                                }
                                // A candidate that is not a FunctionDescriptor, or no candidate at
                                // all, leaves overridden null, and the function's own signature is
                                // used below.
                                if (candidate instanceof FunctionDescriptor) {
                                    overridden = (FunctionDescriptor) candidate;
                                }
                            }
                        }
                    }
                    if (overridden != null) {
                        MethodDescriptorString jvmSignature2 = ((MethodSignature) SignatureMapper.mapSignature(overridden)).signature;
                        // The overridden function's signature names the default method, and the
                        // flag is passed as true on this path whatever the member's modifiers are.
                        executable = container.findDefaultMethod(jvmSignature2.name, jvmSignature2.desc, true);
                    } else {
                        MethodDescriptorString jvmSignature3 = ((MethodSignature) signature2).signature;
                        String jvmName = jvmSignature3.name;
                        String desc2 = jvmSignature3.desc;
                        Member callerMember = descriptor.getCaller().getMember();
                        // On this path the flag is true exactly when the regular caller's member
                        // is not static.
                        executable = container.findDefaultMethod(jvmName, desc2, !Modifier.isStatic(callerMember.getModifiers()));
                    }
                } else if (signature2 instanceof ConstructorSignature) {
                    // This is the same annotation short-cut as in the regular branch, but it
                    // builds the caller in CALL_BY_NAME mode.
                    if (descriptor.isAnnotationConstructor()) {
                        Class clazz = container.getJClass();
                        Iterable parameters = descriptor.getParameters();
                        List<String> nameList = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (KParameter data : (Iterable<KParameter>) parameters) {
                            nameList.add(data.getName());
                        }
                        return new AnnotationConstructorCaller(clazz, nameList, CallMode.CALL_BY_NAME);
                    }
                    String desc = ((ConstructorSignature) signature2).signature.desc;
                    Class clazz2 = container.getJClass();
                    ArrayList p5 = new ArrayList<>();
                    // addParametersAndMasks builds p5 from the parsed types with the true flag, so
                    // this lookup targets a different parameter list than the regular branch's
                    // lookup.
                    ContainerImpl.addParametersAndMasks(p5, (ArrayList) container.parseDescriptor(desc, false).parameterTypes, true);
                    try {
                        Class[] p7 = (Class[]) p5.toArray(new Class[0]);
                        executable = clazz2.getDeclaredConstructor(Arrays.copyOf(p7, p7.length));
                    }
                    catch (NoSuchMethodException ex) {
                        // A missing constructor leaves executable null, which ends as a null
                        // result.
                        executable = null;
                    }
                } else if (signature2 instanceof JavaAnnotationSignature) {
                    List<Method> methodList = ((JavaAnnotationSignature) signature2).methods;
                    Class clazz3 = container.getJClass();
                    ArrayList<String> list2 = new ArrayList<>(CollectionUtils.sizeOrDefault(methodList, 10));
                    for (Method method2 : methodList) {
                        list2.add(method2.getName());
                    }
                    return new AnnotationConstructorCaller(clazz3, list2, CallMode.CALL_BY_NAME, Origin.JAVA, methodList);
                } else {
                    // Any other signature kind, including plain Java methods and constructors,
                    // resolves to no executable and therefore to a null result.
                    executable = null;
                }
                Caller caller;
                if (executable instanceof Constructor) {
                    caller = descriptor.createConstructorCaller((Constructor) executable, descriptor.getFunctionDescriptor(), true);
                } else if (executable instanceof Method) {
                    // The direct static caller is used only for functions with the static
                    // annotation that are not in a companion object. Companion members and every
                    // other method go through createStaticMethodCaller, which is told whether the
                    // regular caller is a value-class call.
                    if (((AnnotatedDescriptor) descriptor.getFunctionDescriptor()).getAnnotations().findAnnotation(JvmNames.STATIC_ANNOTATION) != null) {
                        MemberKey containing = descriptor.getFunctionDescriptor().getContainingDeclaration();
                        if (!((ClassDeclaration) containing).isCompanionObject()) {
                            Method method = (Method) executable;
                            caller = descriptor.isBound() ? new BoundStaticMethodCaller(method, false, 4) : new MethodCaller(method, true, 4, 1);
                        }
                        else {
                            caller = descriptor.createStaticMethodCaller((Method) executable, descriptor.getCaller().isValueClassCall());
                        }
                    }
                    else {
                        caller = descriptor.createStaticMethodCaller((Method) executable, descriptor.getCaller().isValueClassCall());
                    }
                }
                else {
                    caller = null;
                }
                // Code using this branch must handle a null result, which means no
                // default-argument member was found.
                Object result = null;
                if (caller != null) {
                    result = CamConstants.wrapCaller(descriptor.getFunctionDescriptor(), caller, true);
                }
                return result;
            }
        }
    }
}
