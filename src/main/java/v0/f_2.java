package v0;

/**
 * a runs transform as a suspending call; getData exposes the kotlinx.coroutines.flow.Flow stream.
 */
public interface f_2 {
    Object a(kotlin.jvm.functions.Function2 transform, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    kotlinx.coroutines.flow.Flow getData();
}
