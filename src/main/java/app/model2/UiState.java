package app.model2;

/**
 * State of a scanned-files list: idle, loading (LoadingState), or loaded (PdfsSuccess for the
 * scanned PDFs, ImagesSuccess for the scanned images).
 */
public abstract class UiState {
}
