/*
 * Builds a saved-state Bundle for one of several targets, chosen by the kind given to the
 * constructor. The target is cast to the type that kind expects, so a mismatched pair fails with
 * ClassCastException. Kinds 0 and 2 delegate to the target, and kind 1 advances a lifecycle and
 * returns an empty bundle. Kind 3 serializes a navigation controller's navigators and back stacks,
 * kind 4 stores a nav host's graph id, and any other kind gathers values from state flows and
 * nested savers. Kinds 3 and 4 may return the shared Bundle.EMPTY, so callers must not write into
 * their result.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateBundleSupplier implements StateSaver {
   /**
    * Selects the branch in saveState; every value outside 0 to 4 takes the default branch.
    */
   public final int kind;
   public final Object target;

   public StateBundleSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Bundle saveState() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return BundleUtils.save((BundleUtils) target);
         case 1: {
            ActivityContext activity = (ResourceHost) target;
            // Repeats until no further state change happens.
            while (ActivityContext.markCreated(activity.getManager())) {
            }
            // ON_STOP is dispatched only after the loop ends. A new empty Bundle is returned, so
            // this target saves no data of its own.
            activity.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
            return new Bundle();
         }
         case 2:
            return ((FragmentHost) target).saveAllState();
         case 3: {
            NavGraphState graphState = (NavGraphState) target;
            NavControllerState controller = graphState.controller;
            LinkedHashMap backStackStates = controller.backStackStates;
            NavEntryStack backQueue = controller.backQueue;
            LinkedHashMap backStackMap = controller.backStackMap;
            // Names of the navigators that produced state. They are stored inside navigatorState
            // itself, beside the per-navigator bundles keyed by the same names.
            ArrayList navigatorNames = new ArrayList<>();
            Bundle navigatorState = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
            for (Map.Entry entry : (Set<Map.Entry>) MapHelper.toMap(controller.navigatorProvider.navigators).entrySet()) {
               String name = (String) entry.getKey();
               Bundle savedState = ((NavigatorHandler) entry.getValue()).onSaveState();
               // A navigator whose onSaveState returns null is left out of both the names list and
               // the bundle.
               if (savedState != null) {
                  navigatorNames.add(name);
                  name.getClass();
                  navigatorState.putBundle(name, savedState);
               }
            }

            // result stays null until some section has content, so a controller with nothing to
            // save returns Bundle.EMPTY rather than a new empty bundle.
            Bundle result;
            if (!navigatorNames.isEmpty()) {
               result = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
               EmptyGraph.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
               result.putBundle("android-support-nav:controller:navigatorState", navigatorState);
            } else {
               result = null;
            }

            if (!backQueue.isEmpty()) {
               if (result == null) {
                  result = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               // Each back-stack entry becomes a bundle with its id, destination id, arguments (an
               // empty bundle when it has none) and the state its registry's saver writes into a
               // fresh bundle.
               ArrayList backStack = new ArrayList<>();
               for (BackStackEntry backStackEntry : (Iterable<BackStackEntry>) backQueue) {
                  backStackEntry.getClass();
                  int destinationId = backStackEntry.navState.destination.id;
                  String id = backStackEntry.id;
                  EntryStateRegistry registry = backStackEntry.stateRegistry;
                  Bundle args = registry.getArguments();
                  Bundle savedState = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  ((EntryStateSaver) registry.saver).saveInto(savedState);
                  Bundle entryBundle = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  id.getClass();
                  entryBundle.putString("nav-entry-state:id", id);
                  entryBundle.putInt("nav-entry-state:destination-id", destinationId);
                  if (args == null) {
                     args = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  }

                  entryBundle.putBundle("nav-entry-state:args", args);
                  entryBundle.putBundle("nav-entry-state:saved-state", savedState);
                  backStack.add(entryBundle);
               }

               result.putParcelableArrayList("android-support-nav:controller:backStack", backStack);
            }

            if (!backStackMap.isEmpty()) {
               if (result == null) {
                  result = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               // Destination ids and back-stack ids are stored as two parallel lists of equal
               // length. A map {5→"a", 7→null} gives [5, 7] and ["a", ""], because a null id
               // becomes an empty string.
               int[] destinationIds = new int[backStackMap.size()];
               ArrayList ids = new ArrayList<>();
               int index = 0;
               for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                  int destinationId = ((Number) entry.getKey()).intValue();
                  String id = (String) entry.getValue();
                  int next = index + 1;
                  destinationIds[index] = destinationId;
                  if (id == null) {
                     id = "";
                  }

                  ids.add(id);
                  index = next;
               }

               result.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
               EmptyGraph.putStringList(result, "android-support-nav:controller:backStackIds", ids);
            }

            if (!backStackStates.isEmpty()) {
               if (result == null) {
                  result = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               // Each saved stack goes under its own key, the prefix plus its stack id. The list
               // of stack ids is stored separately so those keys can be found again.
               ArrayList stackIds = new ArrayList<>();
               for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                  String stackId = (String) entry.getKey();
                  AbstractList states = (NavEntryStack) entry.getValue();
                  stackIds.add(stackId);
                  ArrayList stateBundles = new ArrayList<>();
                  for (SavedEntryState state : (AbstractList<SavedEntryState>) states) {
                     EntryStateData data = state.data;
                     data.getClass();
                     Bundle stateBundle = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                     String id = (String) data.id;
                     id.getClass();
                     stateBundle.putString("nav-entry-state:id", id);
                     stateBundle.putInt("nav-entry-state:destination-id", data.destinationId);
                     Bundle args = (Bundle) data.args;
                     if (args == null) {
                        args = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                     }

                     stateBundle.putBundle("nav-entry-state:args", args);
                     Bundle savedState = (Bundle) data.savedState;
                     // Unlike args, the saved state has no empty fallback; getClass makes a null
                     // value fail here with NullPointerException.
                     savedState.getClass();
                     stateBundle.putBundle("nav-entry-state:saved-state", savedState);
                     stateBundles.add(stateBundle);
                  }

                  result.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stackId,
                        stateBundles);
               }

               EmptyGraph.putStringList(result, "android-support-nav:controller:backStackStates", stackIds);
            }

            // The flag is written only when true; false leaves the key absent.
            if (graphState.deepLinkHandled) {
               if (result == null) {
                  result = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }

               result.putBoolean("android-support-nav:controller:deepLinkHandled", graphState.deepLinkHandled);
            }

            if (result == null) {
               result = Bundle.EMPTY;
               result.getClass();
            }

            return result;
         }
         case 4: {
            int graphId = ((NavHostFragment) target).graphId;
            Bundle bundle;
            // A graph id of 0 counts as unset and yields Bundle.EMPTY.
            if (graphId != 0) {
               Pair[] pairs = new Pair[1];
               Integer boxedId = graphId;
               pairs[0] = new Pair("android-support-nav:fragment:graphId", boxedId);
               bundle = BundleFactory.bundleOf(pairs);
            } else {
               bundle = Bundle.EMPTY;
               bundle.getClass();
            }

            return bundle;
         }
         default: {
            // The current flow values are put into the holder first and each nested saver's bundle
            // second, each under its own key. Only then is holder.values turned into the returned
            // bundle, so both sets of writes are included.
            MailFormHolder holder = (MailFormHolder) target;
            for (Map.Entry entry : (Set<Map.Entry>) MapHelper.toMap((LinkedHashMap) holder.flows).entrySet()) {
               String key = (String) entry.getKey();
               holder.put(((MutableStateFlow) entry.getValue()).getValue(), key);
            }

            for (Map.Entry entry : (Set<Map.Entry>) MapHelper.toMap((LinkedHashMap) holder.providers).entrySet()) {
               String key = (String) entry.getKey();
               holder.put(((StateSaver) entry.getValue()).saveState(), key);
            }

            LinkedHashMap values = (LinkedHashMap) holder.values;
            Pair[] pairs;
            if (values.isEmpty()) {
               pairs = new Pair[0];
            } else {
               ArrayList list = new ArrayList<>(values.size());
               // The pairs follow the LinkedHashMap's insertion order; an empty map gives a bundle
               // with no entries.
               for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                  String key = (String) entry.getKey();
                  Object value = entry.getValue();
                  list.add(new Pair(key, value));
               }

               pairs = (Pair[]) list.toArray(new Pair[0]);
            }

            return BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
         }
      }
   }
}
