/*
 * Packs many small UI and serialization callbacks into one Function0 type. Each instance keeps an
 * id and two captured values. invoke casts both values to the types that id needs and calls the
 * matching handler, returning that handler's result or Unit. A value of the wrong type for its id
 * fails at the cast with ClassCastException.
 */
package app.presenter;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.input.InputValue;

import app.audiobook.StoreCategoryDao;

import app.book.BookProductId;

import app.model.BlockContent;

import app.workflow.ReviewForm;

import playback.PlayerEventListener;

import com.dorvevia.player.MediaService;
import com.dorvevia.ui.components.LibrarySortOption;
import com.dorvevia.ui.components.SortListViewKt;
import com.dorvevia.ui.components.TextInputKt;
import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.screens.SearchViewKt;
import com.dorvevia.ui.screens.SearchViewModel;
import com.dorvevia.ui.screens.book.review.EditBookReviewViewKt;
import com.dorvevia.ui.screens.cast.CastButtonKt;
import com.dorvevia.ui.screens.dialogs.AddNoteDialogKt;
import com.dorvevia.ui.theme.DownpourColors;
import com.dorvevia.ui.theme.Theme_unlimitedKt;
import com.dorvevia.ui.viewmodel.MediaRouteViewModel;

import app.charts.DrawLabelScope;

import app.colors.ColorScheme;

import ui.labels.LabelComponent;
import ui.shape.ShapeBase;

import kotlinx.serialization.internal.k0;
import kotlinx.serialization.internal.z1_2;
import kotlinx.serialization.json.e0_2;
import kotlinx.serialization.json.internal.o0_2;

import runtime.KotlinArrays;

import app.events.ToolbarEvent;

import kotlin.Unit;

import app.flow.ValueFlow;

// Runs one of several zero-argument callbacks, chosen by id, on the two captured values.
public final class LambdaDispatcher implements Function0 {
    /**
     * Selects the branch in invoke; ids 0 to 16 have their own case, and every other id takes the
     * final call.
     */
    public final int id;
    public final Object arg1;
    public final Object arg2;

    /**
     * The id is the middle parameter, between the two captured values.
     */
    public LambdaDispatcher(Object arg1, int id, Object arg2) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.id) {
            case 0:
                android.support.v4.media.d_2.v(this.arg2);
                throw null;
            case 1: {
                BookActionsViewModel viewModel = (BookActionsViewModel) this.arg1;
                BookProductId productId = (BookProductId) this.arg2;
                // Hands the deletion of this product to the view model's guarded launch and then
                // clears its pending action right away, without waiting on the deletion.
                viewModel.launchGuarded(new ConfirmDeleteContinuation(viewModel, productId, null));
                viewModel.clearPendingAction();
                return unit;
            }
            case 2: {
                // The counter drives two flags. At count 25, only the first flag is true and count
                // becomes 26. At count 150, both flags are true and count goes back to 1. With the
                // counter running from 1, every 25th call sets the first flag and every 150th sets
                // both.
                MediaService.savePlayPosition((MediaService)this.arg1, ((PlayerEventListener)this.arg2).count%25 == 0,((PlayerEventListener)this.arg2).count%150==0);
                PlayerEventListener listener = (PlayerEventListener)this.arg2;
                // Resetting to 1 rather than 0 keeps the next multiple of 150 a full 150 calls
                // away.
                if(listener.count%150==0){
                    listener.count=1;
                } else {
                    listener.count+=1;
                }
                return unit;
            }
            case 3:
                return SortListViewKt.invokeItemClick$lambda$15$lambda$8((Function1)this.arg1, (LibrarySortOption) this.arg2);
            case 4: {
                InputValue input = (InputValue)this.arg1;
                // The arguments go in swapped order: arg2 first, then the input.
                return TextInputKt.TextInput$lambda$0((ToolbarEvent)this.arg2, input);
            }
            case 5:
                return BrowsViewKt.CategoriesWrapper$lambda$9$lambda$5((Function1)this.arg1,(StoreCategoryDao) this.arg2);
            case 6:
                return BrowsViewKt.BlockContentOfType$lambda$18$lambda$12(( Function1)this.arg1,(BlockContent) this.arg2);
            case 7:
                return SearchViewKt.SearchBar$lambda$4((SearchViewModel)this.arg1, (ValueFlow)this.arg2);
            case 8:
                return EditBookReviewViewKt.access$resetReviewAndInvoke((ReviewForm)this.arg1, (Function0)this.arg2);
            case 9:
                return CastButtonKt.access$showCastDialog((MediaRouteViewModel)this.arg1, (FragmentManager)this.arg2);
            case 10:
                return AddNoteDialogKt.invokeTextConfirm$lambda$9$lambda$6((Function1)this.arg1, (ToolbarEvent)this.arg2);
            case 11:
                return Theme_unlimitedKt.MyDatePickerDialog$lambda$11((ColorScheme)this.arg1,(DownpourColors)this.arg2);
            case 12: {
                DrawLabelScope scope = (DrawLabelScope)this.arg1;
                // The LabelComponent is used through its ShapeBase type for labelOffset.
                ShapeBase shape = (LabelComponent)this.arg2;
                KotlinArrays.checkNotNullParameter(scope, "$this_drawLabel");
                KotlinArrays.checkNotNullParameter(shape, "this$0");
                // The result is half the bounds width minus the label offset; for example, width
                // 200 and offset 30 give 70.
                return scope.bounds.width() / 2 - shape.labelOffset(scope);
            }
            case 13:
                return kotlinx.serialization.i_2.a((String) arg1,(kotlinx.serialization.i_2)arg2);
            case 14:
                return k0.a((k0)arg1,(String) arg2);
            case 15:
                return z1_2.a((String) arg1,(z1_2)arg2);
            case 16:
                return o0_2.b((kotlinx.serialization.descriptors.r_2)arg1,(kotlinx.serialization.json.d_2)arg2);
        }
        // Reached only for ids outside 0 to 16, since each numbered case returns or throws.
        return o0_2.a((kotlinx.serialization.descriptors.r_2)arg1,(e0_2)arg2);
    }
}
