/*
 * Rx requests go through ioToMain and then subscribeResponse or startAndSubscribe, which route
 * each result to the matching callback; the other methods are standalone conversions, formatting
 * and view or dialog builders with no shared state besides the log tag.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.callback.CompleteSuccessConsumer;
import app.callback.ErrorHandler;
import app.callback.TextChangeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * The app's own helpers: Rx scheduling and subscription with the ResponseData code split, date
 * formats, dp to px, toasts, logging and dialogs.
 */
public final class Helpers {
    private static final String TAG = "manager";

    private Helpers() {
    }

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> Observable<T> ioToMain(Observable<T> observable) {
        // Subscription and upstream work happen on Schedulers.io, and downstream events are
        // re-posted to the main thread, so the callbacks may touch views and LiveData.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes: a ResponseData with code 0 goes to onSuccess, any other code to onFail(code, msg)
     * (a value that is no ResponseData to onFail(-100, "type is error")), an exception to onError;
     * onFinally runs first on every path.
     */
    public static <T> Disposable subscribeResponse(Observable<T> observable, Function0<Unit> onFinally,
                                    Function1<? super T, Unit> onSuccess,
                                    Function2<? super Integer, ? super String, Unit> onFail,
                                    Function1<? super Throwable, Unit> onError) {
        // CompleteSuccessConsumer takes the values and ErrorHandler the errors; both are given
        // onFinally and onFail, and the returned Disposable is the caller's to dispose.
        return observable.subscribe(new CompleteSuccessConsumer(onFinally, onSuccess, onFail),
                new ErrorHandler(onFinally, onError, onFail));
    }

    /** Like subscribeResponse, with onStart run before subscribing; the subscription joins a CompositeDisposable. */
    public static <T> Disposable startAndSubscribe(Observable<T> observable, Function0<Unit> onStart,
                                    Function0<Unit> onFinally,
                                    Function1<? super T, Unit> onSuccess,
                                    Function2<? super Integer, ? super String, Unit> onFail,
                                    Function1<? super Throwable, Unit> onError, Object disposables) {
        // Runs synchronously before subscribing, so a loading flag it sets is already on before
        // any result arrives.
        onStart.invoke();
        Disposable disposable = subscribeResponse(observable, onFinally, onSuccess, onFail, onError);
        // Any other disposables object, null included, is ignored; the subscription is still
        // returned.
        if (disposables instanceof CompositeDisposable) {
            ((CompositeDisposable) disposables).add(disposable);
        }
        return disposable;
    }

    public static String formatTime(Long time, String pattern) {
        // A null time gives an empty string, not an exception.
        if (time == null) {
            return "";
        }
        // A new formatter per call with the default locale and time zone, so the same time prints
        // differently on devices in other zones.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** A collect time in the default pattern. */
    public static String formatCollectTime(Long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /** dp to px. */
    public static int dp2px(int dp) {
        // Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5, plus
        // 0.5, giving 28 px; system metrics mean no Context is needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void logInfo(String msg) {
        // String.valueOf turns a null message into the text null instead of throwing.
        Log.i(TAG, String.valueOf(msg));
    }

    /** The value of fn when cond holds, else null. */
    public static <T> T valueIf(boolean cond, Function0<? extends T> fn) {
        // fn runs only when cond holds, so a costly value is built only when it is needed.
        return cond ? fn.invoke() : null;
    }

    /** value, or fn's value when value is null. */
    public static <T> T orElse(T value, Function0<? extends T> fn) {
        return value != null ? value : fn.invoke();
    }

    public static void watchText(EditText editText, Function1<? super Editable, Unit> onChanged, Function0<Unit> onEmpty) {
        // The listener is added, not swapped, so each call stacks another one on the same field.
        editText.addTextChangedListener(new TextChangeListener(onEmpty, onChanged));
    }

    public static void toast(Context context, String msg, int duration, int mask) {
        Toast.makeText(context, msg, duration).show();
    }

    /** Shows the toolbar's action text. */
    public static void show(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    /** A mobile phone number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, 1, then 3 to 9, then nine digits: eleven digits
        // starting 13 pass, eleven starting 12 fail, ten digits fail; a null phone throws.
        return phone.matches("^1[3-9]\\d{9}$");
    }

    /** The current time in seconds. */
    public static long nowSeconds() {
        // Integer division truncates, so 1999 ms is 1 s.
        return System.currentTimeMillis() / 1000;
    }

    public static DatePickerDialog datePicker(Context context, int year, int month, int dayOfMonth,
                                     DatePickerDialog.OnDateSetListener listener) {
        // Only builds the dialog; the caller must call show. The month is zero-based, as in
        // Calendar.
        return new DatePickerDialog(context, listener, year, month, dayOfMonth);
    }

    public static int yearOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /** The month of the date, 1 to 12. */
    public static int monthOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /** The file path behind a file Uri. */
    public static String filePathOf(Uri uri) {
        // Any other scheme, such as content, gives null; a null uri throws.
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    public static AlertDialog alertDialog(Context context, int titleRes, int messageRes, int positiveRes,
                                DialogInterface.OnClickListener positive, int negativeRes,
                                DialogInterface.OnClickListener negative, boolean cancelable,
                                boolean canceledOnTouchOutside) {
        // The message and both buttons are always set; a button with a null listener still closes
        // the dialog when pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(messageRes)
                .setPositiveButton(positiveRes, positive).setNegativeButton(negativeRes, negative);
        // A titleRes of 0 leaves the dialog without a title, since 0 is never a valid resource id.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static void setTextSizeRes(TextView textView, int dimenRes) {
        // getDimension already returns pixels for the device, so the size is set in px to avoid
        // scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(dimenRes));
    }
}
