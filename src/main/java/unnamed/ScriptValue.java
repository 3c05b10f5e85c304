/*
 * Contract for values in a small script runtime: each value converts to a boolean, number, string
 * or iterator, copies itself, and invokes a named member with a scope and arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
  UndefinedValue UNDEFINED_VALUE = new UndefinedValue();
  NullValue NULL_VALUE = new NullValue();
  /**
   * Shared signal instances for continue, break and return.
   */
  ControlSignal CONTINUE_SIGNAL = new ControlSignal("continue");
  ControlSignal BREAK_SIGNAL = new ControlSignal("break");
  ControlSignal RETURN_SIGNAL = new ControlSignal("return");
  BooleanValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
  BooleanValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
  StringValue EMPTY_STRING = new StringValue("");

  ScriptValue copy();

  Boolean getBoolean();

  Double getNumber();

  String getString();

  Iterator<ScriptValue> getIterator();

  ScriptValue invoke(String str, ScriptScope scriptScope, ArrayList<ScriptValue> arrayList);
}
