/*
 * Serializes a new problem's fields and image values into one JSON object and posts it through
 * problemInsert. submit reads problemImages at call time, so images must be in that map before the
 * call. Four inner callbacks handle the outcome: they clear the loading flag, show a success text
 * and set submitResult to true, or show the server or exception message. The four flow-type live
 * data fields are lazy and are never filled in this class.
 */
package org.bridato.manager.mvvm.viewmodel;

import android.util.Log;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ProblemRepository;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import app.request.RequestUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.Api;
import org.bridato.manager.http.ResponseData;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.bridato.manager.R;

/**
 * <pre>
 *     desc   : 问题提交
 * </pre>
 */
public final class ProblemSubmitViewModel extends BaseViewModel {


    public final ProblemRepository problemSubmitModel;
    /**
     * Read through getValue(), which builds the live data on first access. SubmitSuccessCallback
     * is the only code here that sets it, and only ever to true.
     */
    public final Lazy<MutableLiveData<Boolean>> submitResult = LazyKt.lazy(BooleanLiveDataInitializer.INSTANCE);

    public final Map<String, String> extraParams = new LinkedHashMap<>();
    /**
     * Only the values are sent, in insertion order because the map is linked. Entries whose value
     * is null are dropped, and keys are never sent.
     */
    public final Map<String, String> problemImages = new LinkedHashMap<>();
    public final Lazy<MutableLiveData<ArrayList<FlowType>>> levelTypes = LazyKt.lazy(LevelTypesInitializer.INSTANCE);
    public final Lazy<MutableLiveData<ArrayList<FlowType>>> majorTypes = LazyKt.lazy(MajorTypesInitializer.INSTANCE);
    public final Lazy<MutableLiveData<ArrayList<FlowType>>> regionTypes = LazyKt.lazy(RegionTypesInitializer.INSTANCE);
    public final Lazy<MutableLiveData<ArrayList<FlowType>>> sectionTypes = LazyKt.lazy(SectionTypesInitializer.INSTANCE);

    @ViewModelInject
    public ProblemSubmitViewModel(ProblemRepository mProblemSubmitModel, @Assisted SavedStateHandle save) {
        this.problemSubmitModel = mProblemSubmitModel;
    }

    /**
     * Each argument goes under a key of the same name. org.json's put removes a key whose value is
     * null, so a null argument is left out of the body rather than sent as null.
     */
    public final void submit(String title, String type, String projectId,
                             String sectionId, String regionId, String area,
                             String detailLocation, String level, String majorType,
                             String description) {
        try {
            ArrayList<String> problemImages = new ArrayList<>();
            // For {a→x, b→null, c→y} the list becomes [x, y]. The local list shadows the field of
            // the same name.
            for (String s : this.problemImages.keySet()) {
                String key = this.problemImages.get(s);
                if (key != null)
                    problemImages.add(key);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("regionId", regionId);
            jsonObject.put("area", area);
            jsonObject.put("title", title);
            jsonObject.put("sectionId", sectionId);
            jsonObject.put("level", level);
            jsonObject.put("detailLocation", detailLocation);
            jsonObject.put("type", type);
            jsonObject.put("description", description);
            jsonObject.put("majorType", majorType);
            jsonObject.put("projectId", projectId);
            JSONArray images = new JSONArray();
            for (String image : problemImages) {
                images.put(image);
            }
            jsonObject.put("problemImages", images);
            Api api = problemSubmitModel.api();
            String json = jsonObject.toString();
            RequestUtils.enqueue(RequestUtils.toRequest(api.problemInsert(problemSubmitModel.toJsonBody(json))),
                    new SubmitStartCallback(),
                    new SubmitSuccessCallback(),
                    new SubmitFailureCallback(),
                    new SubmitExceptionCallback());
        } catch (JSONException e) {
            // The throw keyword only marks this branch as ending, since sneakyThrow itself always
            // throws.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Clears the loading flag. submit itself never raises it.
     */
    private final class SubmitStartCallback extends Lambda<Unit> implements Function0<Unit> {
        public SubmitStartCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            setLoading(false);
            return Unit.INSTANCE;
        }
    }

    private final class SubmitSuccessCallback extends Lambda<Unit> implements Function1<ResponseData<Map<String, String>>, Unit> {
        public SubmitSuccessCallback() {
            super(1);
        }

        @Override
        public Unit invoke(ResponseData<Map<String, String>> mapResponseData) {
            // Kotlin default-argument bridge: the 0 fills the second parameter, and mask 2 tells
            // the bridge to use that parameter's default. Only the string resource is passed.
            setCountOrTotal$default(ProblemSubmitViewModel.this, R.string.problem_submit_success, 0, 2, null);
            // getValue() creates the live data if it is missing, so this never sees null. setValue
            // must run on the main thread, so this callback has to be delivered there.
            submitResult.getValue().setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
    }

    private final class SubmitFailureCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
        public SubmitFailureCallback() {
            super(2);
        }

        @Override
        public Unit invoke(Integer integer, String s) {
            // A null message shows nothing. The code is ignored in every case.
            if (s != null)
                setMessageOrToast$default(ProblemSubmitViewModel.this, s, 0, 2, null);
            return Unit.INSTANCE;
        }
    }

    private final class SubmitExceptionCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public SubmitExceptionCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable throwable) {
            String tag = "problemInsert";
            // String.valueOf logs "null" when the message is missing. The toast below appears only
            // when a message exists.
            Log.i(tag, String.valueOf(throwable.getMessage()));
            String message = throwable.getMessage();
            if (message != null)
                setMessageOrToast$default(ProblemSubmitViewModel.this, message, 0, 2, null);
            return Unit.INSTANCE;
        }
    }


}
