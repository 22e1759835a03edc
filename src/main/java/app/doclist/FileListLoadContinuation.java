package app.doclist;

public final class FileListLoadContinuation extends X9.h_2 implements ea.p_2 {
    public final FileListViewModel viewModel;

    public FileListLoadContinuation(FileListViewModel fileListViewModel, V9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = fileListViewModel;
    }

    /**
     * m builds a fresh instance for the given continuation, and that new instance runs the body.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        return ((FileListLoadContinuation) m((V9.d_2) obj2, (oa.z_2) obj)).o(S9.m_2.a);
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new FileListLoadContinuation(this.viewModel, continuation);
    }

    /**
     * After calling c_2.F on the incoming value, this hides the view model's loading state and
     * returns S9.m_2.a.
     */
    @Override
    public final Object o(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        this.viewModel.hideLoading();
        return S9.m_2.a;
    }
}
