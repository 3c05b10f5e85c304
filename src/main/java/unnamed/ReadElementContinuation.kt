/*
 * Reads one element according to the current token code. Codes 1 and 0 read a value with flags
 * true and false, 6 reads a nested element through the collector and 8 reads a sequence. Any other
 * token fails the lexer.
 */
package unnamed

suspend fun readElement(collector: ReaderScope, reader: ActivePlan): ParsedElement {
    val lexer = reader.tokenReader as TokenReader
    when (lexer.currentToken().toInt()) {
        1 -> {
            return reader.readValue(true)
        }
        0 -> {
            return reader.readValue(false)
        }
        6 -> {
            val call = ActivePlan.readNested(reader, collector)
            return call as ParsedElement
        }
        8 -> {
            return reader.readSequence()
        }
        else -> {
            lexer.fail("Can't begin reading element, unexpected token")
            throw NullPointerException();
        }
    }
}
