/*
 * Subscribes a LoadingObserver to a PublishSubject on a minimal LocaleAwareAppCompatActivity and
 * feeds it a BaseResultBean by hand. It then checks which of the screen's loading and error views
 * are visible, what toast appeared and what onSuccess received. Screen supplies only a framework
 * list layout and a loading text, so the views found by R.id.ll_base_loading and
 * R.id.ll_base_error come from the base activity.
 */
package observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import io.reactivex.rxjava3.subjects.PublishSubject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The loading and error views a LoadingObserver drives on its screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingObserverTest {

    public static class Screen extends LocaleAwareAppCompatActivity {

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void processLogic() {
        }

        @Override
        protected String loadingText() {
            return "loading";
        }
    }

    private Screen screen;
    /**
     * A PublishSubject lets each test push a result at the moment it chooses, after the observer
     * is subscribed.
     */
    private final PublishSubject<BaseResultBean<String>> request = PublishSubject.create();
    private String received;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    private void subscribe(LoadingObserver.ErrorState errorState) {
        // The observer is built with VIEW_LOADING and the given error state; onSuccess stores the
        // data, so received stays null unless a result is delivered.
        request.subscribe(new LoadingObserver<BaseResultBean<String>>(screen, LoadingObserver.ViewState.VIEW_LOADING, errorState) {
            @Override
            public void onSuccess(BaseResultBean<String> result) {
                received = result.getData();
            }
        });
    }

    private static BaseResultBean<String> result(String code, String info, String data) {
        BaseResultBean<String> result = new BaseResultBean<>();
        result.setCode(code);
        result.setInfo(info);
        result.setData(data);
        return result;
    }

    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void serverCodeWithoutErrorViewIsToastedAndNotDelivered() {
        subscribe(null);
        // A code of "500" must count as a failure: the info text is toasted, the data never
        // reaches onSuccess, and with no error state both views end hidden.
        request.onNext(result("500", "server busy", "books"));
        assertNull(received);
        assertEquals("server busy", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown(R.id.ll_base_loading));
        assertEquals(View.GONE, shown(R.id.ll_base_error));
    }
}
