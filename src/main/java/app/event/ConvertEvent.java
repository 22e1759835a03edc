package app.event;

/** Asks the tool screen (ToolFileActivity.onHandleConvert) to run the chosen tool. */
public final class ConvertEvent {
}
