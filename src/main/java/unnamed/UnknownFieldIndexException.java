/*
 * Exception for a field index that has no known field; the int constructor builds the message, so
 * index 4 gives "An unknown field for index 4".
 */
package unnamed;

public class UnknownFieldIndexException extends BaseException {

    public UnknownFieldIndexException(int unknownFieldIndex) {
        this("An unknown field for index " + unknownFieldIndex);
    }

    public UnknownFieldIndexException(String message) {
        super(message);
    }

}
