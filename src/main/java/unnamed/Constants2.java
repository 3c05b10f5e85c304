/*
 * Holds one static flow that is built once when the class loads, from the three Keys entries,
 * after the three-element array is checked.
 */
package unnamed;

public abstract class Constants2 {

	public static final e88 stateFlow;

	static {
		Object[] arrObj = { Keys.first, Keys.second, Keys.third };
		h78 d = Flows.defaultValue;
		ListUtils2.checkElements(3, arrObj);
		stateFlow = Flows.ofArray(3, arrObj);
	}

}
