/*
 * Deferred problem submission: it captures ten form strings and the view model when constructed,
 * and passes them to submit when invoked with no arguments.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitRunnable extends Lambda<Unit> implements Function0<Unit> {
    // The fields follow the constructor's argument order, which must match the parameter order of
    // submit.
    public final String $area;
    public final String $description;
    public final String $detailLocation;
    public final String $level;
    public final String $majorType;
    public final String $projectId;
    public final String $regionId;
    public final String $sectionId;
    public final String $title;
    public final String $type;
    public final ProblemSubmitViewModel viewModel;

    // Parameters map in order to title, type, projectId, sectionId, regionId, area,
    // detailLocation, level, majorType and description. All are Strings, so swapping two of them
    // still compiles but sends the wrong values.
    public ProblemSubmitRunnable(ProblemSubmitViewModel problemSubmitViewModel, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        super(0);
        this.viewModel = problemSubmitViewModel;
        this.$title = str;
        this.$type = str2;
        this.$projectId = str3;
        this.$sectionId = str4;
        this.$regionId = str5;
        this.$area = str6;
        this.$detailLocation = str7;
        this.$level = str8;
        this.$majorType = str9;
        this.$description = str10;
    }

    @Override
    public Unit invoke() {
        // Each invoke calls submit again with the same captured values, so invoking twice submits
        // twice.
        this.viewModel.submit(this.$title, this.$type, this.$projectId, this.$sectionId, this.$regionId, this.$area, this.$detailLocation, this.$level, this.$majorType, this.$description);
        return Unit.INSTANCE;
    }
}
