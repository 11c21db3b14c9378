/*
 * Describes one reply row for an Epoxy list: callers set name, msg and time, all required, plus an
 * optional id, and the controller adds the model. addTo rejects the model unless all three setters
 * ran. bind resolves the attributes to text on the view's fields, diffing against the previous
 * model when there is one. handlePostBind then copies those fields into the TextViews. equals and
 * hashCode cover the same three attributes, so Epoxy can tell when a row changed.
 */
package app.reply.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.Objects;

import app.util.StringUtils;

public class ReplyItemCustomViewModel extends EpoxyModel implements GeneratedModel, ReplyItemContract {
	/**
	 * Bit 0 records that name was set, bit 1 msg and bit 2 time; addTo checks all three.
	 */
	public final BitSet requiredFlags = new BitSet(3);
	/**
	 * Each attribute holds its setter's value until bind resolves it to text with the view's
	 * Context.
	 */
	public StringAttributeData nameAttr = new StringAttributeData();
	public StringAttributeData msgAttr = new StringAttributeData();
	public StringAttributeData timeAttr = new StringAttributeData();

	/**
	 * onMutation lets Epoxy reject changes to a model already added. The setter then marks bit 2,
	 * stores the value and returns this for chaining.
	 */
	public ReplyItemContract time(@NonNull CharSequence charSequence) {
		onMutation();
		requiredFlags.set(2);
		timeAttr.setValue(charSequence);
		return this;
	}

	/**
	 * Runs after bind, so the view's name, msg and time fields are already filled; the view's
	 * getters throw if any is still null. time is shown in stateView.
	 */
	@Override
	public void handlePostBind(Object object, int i) {
		ReplyItemView replyItemView = (ReplyItemView) object;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
		replyItemView.nameView.setText(replyItemView.getName());
		replyItemView.msgView.setText(replyItemView.getMsg());
		replyItemView.stateView.setText(replyItemView.getTime());
	}

	@Override
	public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int i) {
		ReplyItemView replyItemView = (ReplyItemView) object;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
	}

	/**
	 * The model is added first, then msg, name and time are checked in that order. For example, a
	 * model with only name and time set throws IllegalStateException for msg.
	 */
	@Override
	public void addTo(EpoxyController epoxyController) {
		super.addTo(epoxyController);
		addWithDebugValidation(epoxyController);
		if (!requiredFlags.get(1)) {
			throw new IllegalStateException("A value is required for msg");
		}
		if (!requiredFlags.get(0)) {
			throw new IllegalStateException("A value is required for name");
		}
		if (!requiredFlags.get(2)) {
			throw new IllegalStateException("A value is required for time");
		}
	}

	/**
	 * When the previous model is another type, every attribute is applied. Otherwise only
	 * attributes whose StringAttributeData differs from the previous model's are resolved and
	 * written, so unchanged fields keep their earlier text.
	 */
	@Override
	public void bind(Object object, EpoxyModel epoxyModel) {
		ReplyItemView replyItemView = (ReplyItemView) object;
		if (!(epoxyModel instanceof ReplyItemCustomViewModel)) {
			applyAttributes(replyItemView);
			return;
		}
		ReplyItemCustomViewModel replyItemCustomViewModel = (ReplyItemCustomViewModel) epoxyModel;
		StringAttributeData stringAttributeData = this.msgAttr;
		if (stringAttributeData != null ? !stringAttributeData.equals(replyItemCustomViewModel.msgAttr) : replyItemCustomViewModel.msgAttr != null) {
			StringAttributeData stringAttributeData2 = this.msgAttr;
			replyItemView.getContext();
			replyItemView.msg = stringAttributeData2.toString(replyItemView.getContext());
		}
		StringAttributeData stringAttributeData3 = this.nameAttr;
		if (stringAttributeData3 != null ? !stringAttributeData3.equals(replyItemCustomViewModel.nameAttr) : replyItemCustomViewModel.nameAttr != null) {
			StringAttributeData stringAttributeData4 = this.nameAttr;
			replyItemView.getContext();
			replyItemView.name = stringAttributeData4.toString(replyItemView.getContext());
		}
		StringAttributeData stringAttributeData5 = this.timeAttr;
		StringAttributeData stringAttributeData6 = replyItemCustomViewModel.timeAttr;
		if (stringAttributeData5 != null ? !stringAttributeData5.equals(stringAttributeData6) : stringAttributeData6 != null) {
			StringAttributeData stringAttributeData7 = this.timeAttr;
			replyItemView.getContext();
			replyItemView.time = stringAttributeData7.toString(replyItemView.getContext());
		}
	}

	/**
	 * The view is built in code, full width (-1, MATCH_PARENT) and content height (-2,
	 * WRAP_CONTENT).
	 */
	@Override
	public View buildView(ViewGroup viewGroup) {
		Context context = viewGroup.getContext();
		LinearLayout linearLayout = new ReplyItemView(context);
		linearLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
		return linearLayout;
	}

	@Override
	public EpoxyModel id(long j) {
		super.id(j);
		return this;
	}

	/**
	 * Only checks that the view is non-null; nothing is cleared, so the view keeps its text until
	 * the next bind.
	 */
	@Override
	public void unbind(Object object) {
		Objects.requireNonNull((ReplyItemView) object);
	}

	/**
	 * Always throws, because views come from buildView; nothing may ask this model for a layout
	 * resource.
	 */
	@Override
	@LayoutRes
	public int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public void bind(Object object) {
		applyAttributes((ReplyItemView) object);
	}

	/**
	 * Resolves each StringAttributeData against the view's Context and stores it on the view's
	 * msg, name and time fields; the TextViews are updated later in handlePostBind.
	 */
	public void applyAttributes(ReplyItemView replyItemView) {
		StringAttributeData stringAttributeData = this.msgAttr;
		replyItemView.getContext();
		replyItemView.msg = stringAttributeData.toString(replyItemView.getContext());
		StringAttributeData stringAttributeData2 = this.nameAttr;
		replyItemView.getContext();
		replyItemView.name = stringAttributeData2.toString(replyItemView.getContext());
		StringAttributeData stringAttributeData3 = this.timeAttr;
		replyItemView.getContext();
		replyItemView.time = stringAttributeData3.toString(replyItemView.getContext());
	}

	/**
	 * Derives the model id from a possibly null key through Epoxy's CharSequence id overload.
	 */
	public ReplyItemContract nullableSequence(@Nullable CharSequence charSequence) {
		id(charSequence);
		return this;
	}

	/**
	 * Same pattern as time, using bit 1; a null argument throws IllegalArgumentException after
	 * onMutation and the flag update.
	 */
	public ReplyItemContract msg(@NonNull CharSequence charSequence) {
		onMutation();
		requiredFlags.set(1);
		if (charSequence == null) {
			throw new IllegalArgumentException("msg cannot be null");
		}
		msgAttr.setValue(charSequence);
		return this;
	}

	/**
	 * Same as msg, but for name with bit 0.
	 */
	public ReplyItemContract name(@NonNull CharSequence charSequence) {
		onMutation();
		requiredFlags.set(0);
		if (charSequence == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
		nameAttr.setValue(charSequence);
		return this;
	}

	/**
	 * Returns the first argument, which Epoxy passes as the total span count, so in a grid each
	 * reply spans the whole row.
	 */
	@Override
	public int getSpanSize(int i, int i2, int i3) {
		return i;
	}

	/**
	 * Two models are equal when the base model fields match and name, msg and time are pairwise
	 * equal or both null; hashCode mixes these same values.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ReplyItemCustomViewModel)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		ReplyItemCustomViewModel replyItemCustomViewModel = (ReplyItemCustomViewModel) obj;
		Objects.requireNonNull(replyItemCustomViewModel);
		StringAttributeData stringAttributeData = this.nameAttr;
		if (stringAttributeData != null ? !stringAttributeData.equals(replyItemCustomViewModel.nameAttr) : replyItemCustomViewModel.nameAttr != null) {
			return false;
		}
		StringAttributeData stringAttributeData2 = this.msgAttr;
		if (stringAttributeData2 != null ? !stringAttributeData2.equals(replyItemCustomViewModel.msgAttr) : replyItemCustomViewModel.msgAttr != null) {
			return false;
		}
		StringAttributeData stringAttributeData3 = this.timeAttr;
		StringAttributeData stringAttributeData4 = replyItemCustomViewModel.timeAttr;
		if (stringAttributeData3 != null ? stringAttributeData3.equals(stringAttributeData4) : stringAttributeData4 == null) {
			return true;
		}
		return false;
	}

	/**
	 * Each step multiplies by 31: the base hash, four zero slots, then name, msg and time. With
	 * all three null the result is super.hashCode() * 31^7, wrapping on int overflow.
	 */
	@Override
	public int hashCode() {
		int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
		StringAttributeData stringAttributeData = this.nameAttr;
		int hashCode2 = (hashCode + (stringAttributeData != null ? stringAttributeData.hashCode() : 0)) * 31;
		StringAttributeData stringAttributeData2 = this.msgAttr;
		int hashCode3 = (hashCode2 + (stringAttributeData2 != null ? stringAttributeData2.hashCode() : 0)) * 31;
		StringAttributeData stringAttributeData3 = this.timeAttr;
		return hashCode3 + (stringAttributeData3 != null ? stringAttributeData3.hashCode() : 0);
	}

	/**
	 * A fixed type 0 is reported, since getDefaultLayout cannot supply one.
	 */
	@Override
	public int getViewType() {
		return 0;
	}

	@Override
	public String toString() {
		StringBuilder R2 = StringUtils.newBuilder("ReplyItemCustomViewModel_{name_StringAttributeData=");
		R2.append(this.nameAttr);
		R2.append(", msg_StringAttributeData=");
		R2.append(this.msgAttr);
		R2.append(", time_StringAttributeData=");
		R2.append(this.timeAttr);
		R2.append("}");
		R2.append(super.toString());
		return R2.toString();
	}
}
