/*
 * Implementers supply one string through getName.
 */
package app.common;

/**
 * An item shown by its name, as in ItemAdapter's rows and filter.
 */
public interface NamedItem {

    String getName();
}
