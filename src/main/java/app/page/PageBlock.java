package app.page;

/** One block of a page in PageInfo, with the value that PageInfo averages. */
public final class PageBlock {
    public float value;
}
