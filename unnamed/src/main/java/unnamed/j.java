package unnamed;

/**
 * An entry of a policy element that the unmarshaller reads; it only creates it.
 */
final class j {
}
