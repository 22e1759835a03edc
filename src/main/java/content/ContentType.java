package content;

/** Kind of a page's content in PageInfo (no kind is named by the callers). */
public enum ContentType {
}
