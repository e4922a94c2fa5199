/*
 * Empty abstract base with no members; it serves only as a common supertype.
 */
package flow;

public abstract class Collector {}
