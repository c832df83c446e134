/*
 * Journal filters the filter sheet reports; AllJournal means no filter and is the sheet's default.
 */
package journal.view;

public enum FilterMode {
    OnlyScore,
    OnlyNotHere,
    OnlyRsAndRk,
    AllJournal
}
