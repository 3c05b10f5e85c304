/*
 * A single provider class whose get() builds one of many values, depending on the kind fixed at
 * construction. source is cast to whatever holder type that kind expects, so a source of the wrong
 * type fails with ClassCastException inside get(). Many cases read dependencies from the holder's
 * providers and wrap the work in an ExecutorTask on a shared background executor. Cases 4 and 17
 * return an empty future or set when their flag is off. Case 24 and the default wire a graph of
 * lazy providers and ask only its final node for a value.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provider whose produced value is selected by {@code kind}.
 */
public final class ProviderFactory implements ValueProvider {
  /**
   * Chooses the branch in get(); every kind outside 0 to 24 takes the default branch.
   */
  public final int kind;
  /**
   * Holder whose type must match kind; it is cast again on every get().
   */
  public final Object source;

  public ProviderFactory(int i, Object s) {
    this.kind = i;
    this.source = s;
  }

  /**
   * Gives the same result as case 13: the response held by the source, checked not null.
   */
  public AdResponse2 getResponse() {
    AdResponse2 response = (AdResponse2) ((ResponseHolder) this.source).source;
    Preconditions2.checkNotNull(response);
    return response;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        // Case 0 scopes the current context from the context provider and returns it as a task.
        Context context = ((ContextProvider2) ((ContextHolder) this.source).source).getContext();
        ContextScope scope = new ContextScope(context, 3);
        return new ScopedTask(0, scope);
      }
      case 1:
        // Case 1 returns the held view group itself, with no copy.
        return (ViewGroup) ((ViewGroupHolder) this.source).source;
      case 2:
        return ((ResultSupplier2) this.source).getResponse();
      case 3: {
        ServiceBundle bundle = (ServiceBundle) this.source;
        // The web view is read from the nested view supplier on each call, so the task gets the
        // current one.
        AdWebView webView = (AdWebView) ((ViewSupplier) bundle.source).holder.webView;
        RequestSource requestSource = (RequestSource) bundle.requestSource.get();
        AdSignals signals = ((SignalsHolder) bundle.signals).getSignals();
        WebViewRequestTask task = new WebViewRequestTask(webView, requestSource, signals);
        // The request task is paired with the shared background executor.
        return new ExecutorTask(task, BackgroundExecutor.executor);
      }
      case 4: {
        ServiceHolder holder = (ServiceHolder) this.source;
        AdWebView webView = (AdWebView) ((ViewSupplier) holder.source).holder.webView;
        Executor executor = (Executor) holder.dependency.get();
        BackgroundRequester requester = new BackgroundRequester(webView, executor);
        Flag flag = FlagConstants.FLAG_A;
        ResultCollection result;
        // With FLAG_A on, the requester is paired with the background executor and wrapped in a
        // multimap view. With the flag off, the shared empty future is returned instead.
        if ((Boolean) zzbd.zzc().a(flag)) {
          ExecutorTask task = new ExecutorTask(requester, BackgroundExecutor.executor);
          int flags = ResultCollection.FLAGS;
          result = new MultimapValuesView(task);
        } else {
          int flags = ResultCollection.FLAGS;
          result = FutureUtils.EMPTY_FUTURE;
        }
        Preconditions2.checkNotNull(result);
        return result;
      }
      case 5:
        return ((SignalRecord) this.source).getSignal();
      case 6: {
        ClientHolder holder = (ClientHolder) this.source;
        Context context = ((ContextProvider2) holder.source).getContext();
        // Only the config's name is passed to the script loader.
        String name = ((ConfigProvider) holder.config).getConfig().name;
        ScriptLoader loader = new ScriptLoader(context, name);
        return new ScriptWrapper(loader);
      }
      case 7: {
        Map map = ((MapSupplier) this.source).get();
        return new MapWrapper(map);
      }
      case 8: {
        ScriptRef ref = ((SignalsHolder) this.source).getRef();
        return new ScriptCallback(ref);
      }
      case 9:
        // Case 9 returns the source itself as the task record.
        return (TaskRecord) this.source;
      case 10: {
        NativeAdData adData = (NativeAdData) ((AdHolder) this.source).holder.source;
        Preconditions2.checkNotNull(adData);
        Set adFormats;
        // Case 10 reports the banner format only when the ad data has a banner; a null banner
        // gives an empty set.
        if (adData.banner != null) {
          adFormats = Collections.singleton("banner");
        } else {
          adFormats = Collections.EMPTY_SET;
        }
        Preconditions2.checkNotNull(adFormats);
        return adFormats;
      }
      case 11: {
        ResponseData data = (ResponseData) ((JsonSupplierHolder) this.source).source.get();
        Preconditions2.checkNotNull(data);
        JSONObject json = data.json;
        // A cached JSON object is reused; otherwise rawJson is parsed, and a parse error returns
        // null instead of throwing.
        if (json == null) {
          try {
            json = new JSONObject(data.response.rawJson);
          } catch (JSONException e) {
            return null;
          }
        }
        return json;
      }
      case 12: {
        AdResponse2 response = ((ResponseSource) this.source).source.getResponse();
        ResponseAdapter responseAdapter = new ResponseAdapter(response);
        // Each call wraps the current response in a new adapter and a new holder.
        AdapterHolder adapterHolder = new AdapterHolder();
        adapterHolder.adapter = responseAdapter;
        return adapterHolder;
      }
      case 13: {
        AdResponse2 response = (AdResponse2) ((ResponseHolder) this.source).source;
        Preconditions2.checkNotNull(response);
        return response;
      }
      case 14: {
        // The source must itself be a ValueProvider whose value is the web view.
        AdWebView webView = (AdWebView) ((ValueProvider) this.source).get();
        return new WebViewWrapper(1, webView);
      }
      case 15: {
        // Here source is another ProviderFactory, and its own source supplies the web view. The
        // wrapper then runs on the scheduled executor rather than the plain one.
        AdWebView webView = (AdWebView) ((ValueProvider) ((ProviderFactory) this.source).source).get();
        WebViewWrapper wrapper = new WebViewWrapper(1, webView);
        return new ExecutorTask(wrapper, BackgroundExecutor.scheduledExecutor);
      }
      case 16: {
        ViewSignals viewSignals = (ViewSignals) this.source;
        SignalSource signalSource = (SignalSource) viewSignals.source.get();
        ExecutorRegistry executorService = BackgroundExecutor.executor;
        Preconditions2.checkNotNull(executorService);
        ThreadConfig threadConfig = new ThreadConfig(13, executorService);
        TimeSource timeSource = (TimeSource) viewSignals.time.get();
        Sequencer sequencer = new Sequencer(25);
        // The signal source, executor config, time source and sequencer are combined into one
        // task, which is run as a pipeline.
        CombinerTask combinerTask = new CombinerTask(signalSource, threadConfig, timeSource, sequencer);
        return new PipelineTask(combinerTask);
      }
      case 17: {
        ExecutorRegistry executorService = BackgroundExecutor.executor;
        Preconditions2.checkNotNull(executorService);
        ServiceHolder holder = (ServiceHolder) this.source;
        AdRequestInfo request = (AdRequestInfo) ((LazyProvider) holder.source).get();
        Map map = ((MapSupplier) holder.dependency).get();
        PairedTask pairedTask = new PairedTask(request, map);
        Flag flag = FlagConstants.FLAG_B;
        Set tasks;
        // FLAG_B decides whether the paired request-and-map task is offered at all. On gives a
        // one-element set and off gives an empty set, so callers that iterate the set do nothing.
        if ((Boolean) zzbd.zzc().a(flag)) {
          tasks = Collections.singleton(new ExecutorTask(pairedTask, executorService));
        } else {
          tasks = Collections.EMPTY_SET;
        }
        Preconditions2.checkNotNull(tasks);
        return tasks;
      }
      case 18: {
        ClientHolder holder = (ClientHolder) this.source;
        Context appContext = ((ContextProvider2) holder.source).getContext();
        ConfigData config = (ConfigData) holder.config.get();
        ContextualTask sdkTask = new ContextualTask(appContext, config);
        ExecutorRegistry executor = BackgroundExecutor.executor;
        Preconditions2.checkNotNull(executor);
        // The contextual task for the app context and config is bound to the shared background
        // executor.
        return new ExecutorTask(sdkTask, executor);
      }
      case 19: {
        ServiceHolder holder = (ServiceHolder) this.source;
        BackgroundTask backgroundTask = (BackgroundTask) ((LazyProvider) holder.source).get();
        ServiceHolder inner = (ServiceHolder) holder.dependency;
        // The inner holder supplies both the event listener and adUtil for the gmsg handler, which
        // is then paired with the background task.
        WebViewEventListener listener = ((ServiceHolder) inner.source).getEvents();
        zzj adUtil = ((ActivityProvider) inner.dependency).get();
        GmsgHandler gmsgHandler = new GmsgHandler(listener, adUtil);
        PairedTask pairedTask = new PairedTask(backgroundTask, gmsgHandler);
        ExecutorRegistry taskRunner = BackgroundExecutor.executor;
        Preconditions2.checkNotNull(taskRunner);
        return new ExecutorTask(pairedTask, taskRunner);
      }
      case 20: {
        Bundle bundle = ((BundleHolder) this.source).source.bundle;
        return new BundleWrapper(5, bundle);
      }
      case 21:
        // Case 21 only checks that the executor and the config data exist; if either is missing,
        // the check fails before the empty result is made.
        Preconditions2.checkNotNull(BackgroundExecutor.executor);
        Preconditions2.checkNotNull(((ConfigContainer) ((SdkHolder) this.source).source.config).data);
        return new EmptyResult();
      case 22: {
        // Builds a challenge loader from a pipeline over the default storage and a context-bound
        // service factory, one default item spec, a message handler, and a task scope combined
        // from the shared scope and a new element.
        Context context = ((AppHolder) this.source).source.context;
        Preconditions2.checkNotNull(context);
        DefaultStorage storage = DefaultStorage.INSTANCE;
        ServiceFactory serviceFactory = new ServiceFactory(1, context);
        TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        Scope scope = Scope.INSTANCE;
        ScopeElement element = new ScopeElement();
        TaskScope taskScope = AdUtils.createScope(AsyncUtils.combine(scope, element));
        Pipeline pipeline = new Pipeline(storage, Pipelines.SOURCE, serviceFactory);
        MessageHandler messageHandler = new MessageHandler();
        List specs = ListUtils.listOf(new ItemSpec(ItemConfig.DEFAULT, null, 6));
        return new ChallengeLoader(pipeline, specs, messageHandler, taskScope);
      }
      case 23: {
        RequestHolder holder = (RequestHolder) ((SupplierBase) this.source).get();
        // Each call builds a new GraphBuilder over the holder's fields and takes the value of its
        // output provider.
        Result2 result = (Result2) ((LazyProvider) new GraphBuilder((GraphFields) holder.source).output).get();
        Preconditions2.checkNotNull(result);
        return result;
      }
      case 24: {
        GraphFields fields = (GraphFields) ((GraphHolder) ((SupplierBase) this.source).get()).source;
        InstanceProvider contextProvider = (InstanceProvider) fields.contextProvider;
        InstanceProvider clockProvider = (InstanceProvider) fields.clockProvider;
        LazyProvider infoProvider = (LazyProvider) fields.infoProvider;
        // extract7 and sub13 are shared: the same provider objects feed the builder, the signal
        // record and the resolver below.
        LazyProvider extract7 = LazyProvider.of(new ExtractNode(contextProvider, clockProvider, infoProvider, 7));
        LazyProvider sub13 = LazyProvider.of(new SubNode(contextProvider, extract7, 13));
        LazyProvider executorProvider = (LazyProvider) fields.executorProvider;
        LazyProvider requestProvider = (LazyProvider) fields.requestProvider;
        InstanceProvider configProvider = (InstanceProvider) fields.configProvider;
        LazyProvider builder = LazyProvider.of(new JsBuilder(sub13, executorProvider, requestProvider, configProvider, 1));
        LazyProvider signalProvider = (LazyProvider) fields.signalProvider;
        // Signal filters 10, 12 and 14 each pass through a map node with the timeout and executor.
        // They then combine into combined3, which feeds the signal record, combined2 and the
        // dispatcher.
        LazyProvider filter10 = LazyProvider.of(new FilterNode(signalProvider, 10));
        LazyProvider timeoutProvider = (LazyProvider) fields.timeoutProvider;
        LazyProvider map1 = LazyProvider.of(new MapNode(filter10, timeoutProvider, executorProvider, 1));
        LazyProvider filter12 = LazyProvider.of(new FilterNode(signalProvider, 12));
        LazyProvider map2 = LazyProvider.of(new MapNode(filter12, timeoutProvider, executorProvider, 2));
        LazyProvider filter14 = LazyProvider.of(new FilterNode(signalProvider, 14));
        LazyProvider map3 = LazyProvider.of(new MapNode(filter14, timeoutProvider, executorProvider, 3));
        LazyProvider combined3 = LazyProvider.of(new CombineNode(map1, map2, map3, executorProvider, 3));
        LazyProvider filter13 = LazyProvider.of(new FilterNode(signalProvider, 13));
        LazyProvider empty = LazyProvider.of(EmptyGraph.INSTANCE);
        // Filter 13 is joined with the empty graph for the signal record.
        LazyProvider join = LazyProvider.of(new JoinNode(filter13, empty, executorProvider, 1));
        LazyProvider signals = LazyProvider.of(new SignalRecord(contextProvider, sub13, combined3, executorProvider, clockProvider, join, extract7));
        LazyProvider combined2 = LazyProvider.of(new CombineNode(builder, signals, combined3, executorProvider, 2));
        LazyProvider flagsProvider = (LazyProvider) fields.flagsProvider;
        LazyProvider extract6 = LazyProvider.of(new ExtractNode(contextProvider, configProvider, flagsProvider, 6));
        // The resolver reads extract6, built from the config and flags, alongside the shared
        // extract7.
        LazyProvider resolve = LazyProvider.of(new ResolveNode(contextProvider, extract6, extract7, configProvider, empty));
        LazyProvider filter11 = LazyProvider.of(new FilterNode(signalProvider, 11));
        LazyProvider dispatch = LazyProvider.of(new DispatchNode(resolve, combined3, builder, executorProvider, clockProvider, filter11));
        LazyProvider listenerProvider = (LazyProvider) fields.listenerProvider;
        // Of all the nodes built here, get() is called directly only on the final build node. That
        // node takes combined2, the dispatcher, the listener and the config.
        Result2 result = (Result2) LazyProvider.of(new BuildNode(combined2, dispatch, listenerProvider, configProvider)).get();
        Preconditions2.checkNotNull(result);
        return result;
      }
      default: {
        // The default branch builds a second graph of the same shape over a LeftoverProvider's
        // fields. Signal filters 15, 16 and 17 are mapped and combined into combined4, the
        // dispatcher uses the default provider, and a compose node takes the place of the resolver
        // path.
        GraphFields fields = (GraphFields) ((LeftoverProvider) ((SupplierBase) this.source).get()).source;
        LazyProvider requestProvider = (LazyProvider) fields.requestProvider;
        LazyProvider executorProvider = (LazyProvider) fields.executorProvider;
        InstanceProvider configProvider = (InstanceProvider) fields.configProvider;
        LazyProvider extract8 = LazyProvider.of(new ExtractNode(requestProvider, executorProvider, configProvider, 8));
        LazyProvider defaults = LazyProvider.of(GraphConstants.DEFAULT_PROVIDER);
        InstanceProvider contextProvider = (InstanceProvider) fields.contextProvider;
        InstanceProvider clockProvider = (InstanceProvider) fields.clockProvider;
        LazyProvider paramsProvider = (LazyProvider) fields.paramsProvider;
        LazyProvider dispatch = LazyProvider.of(new DispatchNode((TypedProvider) contextProvider, (TypedProvider) clockProvider, (TypedProvider) configProvider, (TypedProvider) paramsProvider, (TypedProvider) executorProvider, (TypedProvider) defaults, 14));
        LazyProvider signalProvider = (LazyProvider) fields.signalProvider;
        LazyProvider filter15 = LazyProvider.of(new FilterNode(signalProvider, 15));
        LazyProvider timeoutProvider = (LazyProvider) fields.timeoutProvider;
        LazyProvider map4 = LazyProvider.of(new MapNode(filter15, timeoutProvider, executorProvider, 4));
        LazyProvider filter16 = LazyProvider.of(new FilterNode(signalProvider, 16));
        LazyProvider map5 = LazyProvider.of(new MapNode(filter16, timeoutProvider, executorProvider, 5));
        LazyProvider filter17 = LazyProvider.of(new FilterNode(signalProvider, 17));
        LazyProvider map6 = LazyProvider.of(new MapNode(filter17, timeoutProvider, executorProvider, 6));
        LazyProvider combined4 = LazyProvider.of(new CombineNode(map4, map5, map6, executorProvider, 4));
        // extract8 feeds both combined2 and the compose node, and combined4 likewise goes to both.
        LazyProvider combined2 = LazyProvider.of(new CombineNode(extract8, dispatch, combined4, executorProvider, 2));
        LazyProvider flagsProvider = (LazyProvider) fields.flagsProvider;
        LazyProvider compose = LazyProvider.of(new ComposeNode(extract8, combined4, flagsProvider, executorProvider, configProvider, clockProvider));
        LazyProvider listenerProvider = (LazyProvider) fields.listenerProvider;
        Result2 result = (Result2) LazyProvider.of(new BuildNode(combined2, compose, listenerProvider, configProvider)).get();
        Preconditions2.checkNotNull(result);
        return result;
      }
    }
  }
}
