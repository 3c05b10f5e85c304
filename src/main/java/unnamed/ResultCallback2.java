/*
 * One-method callback that receives a result object together with its mb1 call.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult2(Object o, mb1 call);
}
