/*
 * Upload failure callback for problem images: it empties the view model's problemImages, logs the
 * throwable, shows the up_img_failed string through setCountOrTotal and turns loading off.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;
import org.bridato.manager.R;
import app.util.StringUtils;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitUploadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProblemSubmitViewModel this$0;

    public ProblemSubmitUploadErrorHandler(ProblemSubmitViewModel model) {
        super(1);
        this$0 = model;
    }

    @Override
    public Unit invoke(Throwable th) {
        // A null throwable throws here, before the images are cleared or loading is turned off.
        Intrinsics.checkParameterIsNotNull(th, "e");
        // Cleared first so a retry starts from an empty image list rather than resending a partial
        // batch.
        this$0.problemImages.clear();
        StringUtils.logError(th, new StringBuilder().append("上传图片失败:"), "msg", "tag", "msg");
        BaseViewModel.setCountOrTotal$default(this$0, R.string.up_img_failed, 0, 2, null);
        // Cleared last, so loading stays on until the error has been logged and reported.
        this$0.setLoading(false);
        return Unit.INSTANCE;
    }
}
