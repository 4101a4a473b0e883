package unnamed;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Rethrows every parse warning and error, so parsing stops at the first problem.
 */
final class ThrowingErrorHandler extends DefaultHandler {

    @Override
    public final void warning(SAXParseException exception) throws SAXParseException {
        throw exception;
    }

    @Override
    public final void error(SAXParseException exception) throws SAXParseException {
        throw exception;
    }

    @Override
    public final void fatalError(SAXParseException exception) throws SAXParseException {
        throw exception;
    }

}
