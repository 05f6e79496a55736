/*
 * Robolectric tests of GoodsSearchProActivity, which holds a DtkSearchFragment for hot words,
 * categories, history and related words, an AllSearchFragment with its own search box, and a
 * GoodsListPageFragment of results. open starts the screen with a Goods_Search_Hot_New under
 * intent_search_data_from, and the word's name fills the search box. fragment finds an attached
 * fragment by type, and results reads the result titles. SearchHistoryCache is read and written
 * directly to check that searches are recorded newest first without duplicates and that clearing
 * empties it.
 */
package com.brarador.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.cache.keyword.SearchHistoryCache;
import com.brarador.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brarador.shoppingguide.page.index.home.GoodsListPageFragment;
import com.brarador.shoppingguide.page.index.home.GoodsListPageTest;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest extends AppTestBase {

    private static GoodsSearchProActivity open(String word) {
        Goods_Search_Hot_New from = new Goods_Search_Hot_New();
        from.setName(word);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", from);
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    private static View searchView(GoodsSearchProActivity activity) {
        return fragment(activity, DtkSearchFragment.class).getView();
    }

    /**
     * Scans only the activity's own fragment manager, not child managers, and returns the first
     * match or null.
     */
    public static Fragment fragment(GoodsSearchProActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    public static String results(GoodsSearchProActivity activity) {
        GoodsListPageFragment page = (GoodsListPageFragment) fragment(activity, GoodsListPageFragment.class);
        // Gives an empty string before any result page exists, so waits on results never see null.
        return page == null ? "" : GoodsListPageTest.titles(page.getRecyclerView()).toString();
    }

    /**
     * Joins the tag texts with commas and no spaces, such as a,b,c, to match the expected strings.
     */
    private static String tags(TagFlowLayout flow) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(((TextView) flow.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void hotWordsShowAndATagSearchLandsInHistoryWithItsResults() throws Exception {
        GoodsSearchProActivity activity = open("衬衫");
        View search = searchView(activity);
        assertEquals("衬衫", ((EditText) search.findViewById(R.id.edt_search_keyword)).getText().toString());
        TagFlowLayout hot = (TagFlowLayout) search.findViewById(R.id.flowlayout_search_hot);
        waitFor(() -> hot.getChildCount() == 3);
        assertEquals("连衣裙,衬衫,零食", tags(hot));
        TagFlowLayout categories = (TagFlowLayout) search.findViewById(R.id.flowlayout_search_category);
        waitFor(() -> "女装,男装,美食,数码".equals(tags(categories)));
        assertEquals(View.GONE, search.findViewById(R.id.linear_history_list).getVisibility());

        // Clicking a hot tag searches at once: the search fragment is hidden, the results appear,
        // and the word becomes the only history entry and tag.
        hot.getChildAt(0).performClick();
        assertTrue(fragment(activity, DtkSearchFragment.class).isHidden());
        waitFor(() -> "[碎花连衣裙]".equals(results(activity)));
        assertEquals(Arrays.asList("连衣裙"), SearchHistoryCache.list());
        assertEquals("连衣裙", tags((TagFlowLayout) search.findViewById(R.id.flowlayout_search_history)));

        // The keyboard's search action in the results' box searches as its 搜索 button does.
        EditText resultBox = (EditText) fragment(activity, AllSearchFragment.class).getView()
                .findViewById(R.id.edt_search_keyword);
        resultBox.setText("衬衫");
        resultBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "[真丝衬衫, 男士衬衫]".equals(results(activity)));
        // The new word goes to the front of the history, ahead of the earlier search.
        assertEquals(Arrays.asList("衬衫", "连衣裙"), SearchHistoryCache.list());
    }

    @Test
    public void clearingEmptiesTheHistory() throws Exception {
        // 零食 is added again after 耳机, yet the history holds only two words, with 零食 first: the
        // repeat moves the word to the front instead of adding a second entry.
        SearchHistoryCache.add("零食");
        SearchHistoryCache.add("耳机");
        SearchHistoryCache.add("零食");
        View search = searchView(open("衬衫"));
        assertEquals("零食,耳机", tags((TagFlowLayout) search.findViewById(R.id.flowlayout_search_history)));
        // Clearing hides the history block and empties the cache.
        search.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.linear_history_list).getVisibility());
        assertTrue(SearchHistoryCache.list().isEmpty());
    }

    @Test
    public void typingShowsRelatedWordsAndAnEmptySearchDoesNothing() throws Exception {
        GoodsSearchProActivity activity = open("");
        View search = searchView(activity);
        EditText box = (EditText) search.findViewById(R.id.edt_search_keyword);
        // Searching with an empty box starts nothing: the results fragment stays hidden and no
        // history is written.
        search.findViewById(R.id.linear_right_icon_search).performClick();
        assertTrue(fragment(activity, AllSearchFragment.class).isHidden());
        assertTrue(SearchHistoryCache.list().isEmpty());

        // Related words appear only after a reply, hence the wait; 衫 gives four of them with 衬衫
        // first, while emptying the box hides the list at once, with no wait.
        box.setText("衫");
        View related = search.findViewById(R.id.layout_search_word_relative);
        ListView words = (ListView) search.findViewById(R.id.list_relative_search_word);
        waitFor(() -> related.getVisibility() == View.VISIBLE);
        assertEquals(4, words.getAdapter().getCount());
        assertEquals("衬衫", words.getAdapter().getItem(0));
        box.setText("");
        assertEquals(View.GONE, related.getVisibility());

        box.setText("男士");
        waitFor(() -> related.getVisibility() == View.VISIBLE);
        // Picking the first related word for 男士 searches that word, shows its single result and
        // records it as the only history entry.
        words.performItemClick(null, 0, 0);
        waitFor(() -> "[男士衬衫]".equals(results(activity)));
        assertEquals(Arrays.asList("男士衬衫"), SearchHistoryCache.list());
    }
}
