/*
 * A set of naming-style constants: no policy, identity, and three case styles; the enum itself
 * contains no conversion logic.
 */
package naming;

public enum NamingPolicy {

    NO_POLICY,

    IDENTITY,

    CAMEL_CASE,

    PASCAL_CASE,

    LOWER_CASE_WITH_UNDERSCORES,

}
