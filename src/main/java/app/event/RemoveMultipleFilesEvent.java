package app.event;

/**
 * Posted after several files were deleted at once; the lists reload instead of removing rows one
 * by one.
 */
public final class RemoveMultipleFilesEvent {
}
