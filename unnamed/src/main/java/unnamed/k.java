package unnamed;

/**
 * A policy element that the unmarshaller reads; it only creates it.
 */
final class k {
}
