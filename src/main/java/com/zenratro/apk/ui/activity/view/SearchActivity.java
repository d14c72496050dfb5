/*
 * Search screen: a keyboard search runs two queries in sequence, kind 0 and then kind 1, filling
 * two three-column grids. Each grid gets a header whose "all" button opens AllSearchActivity for
 * the same keyword and kind. The editor action sets bStatic to 0 and searches; classView.OnSearch
 * fills the grid for the current bStatic, attaches the header, increments bStatic and issues the
 * second query once. Tapping an item in the second grid opens StaticDynamictActivity with the
 * whole result list and the tapped position. Dagger injects SearchPresenter; ClassPresenter is
 * built by hand and destroyed in onDestroy.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.MediaAdapter;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.activity.Module.SearchModule;
import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;
import com.zenratro.apk.ui.activity.component.DaggerSearchComponent;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.MyUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchContacts.View  {
    @Inject
    SearchPresenter presenter;

    @BindView(R.id.edit_search)
    EditText edit_search;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    MediaAdapter mediaAdapter1;

    MediaAdapter mediaAdapter2;
    // The search request: 0 fills the first grid, 1 the second.
    int bStatic;
    /**
     * Built by hand with the app's call API and classView as its callback.
     */
    ClassPresenter classPresenter;
    @Override
    protected void init() {
        // Injection runs first so the presenter field is set before anything else.
        DaggerSearchComponent.builder().appComponent(CallApplication.getAppComponent()).searchModule(new SearchModule(this)).build().inject(this);
        // classView is a field initializer, so it already exists here even though it is declared
        // further down.
        classPresenter = new ClassPresenter(CallApplication.getAppComponent().getCallapi(), classView);
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank keyword only shows a toast, and the action is not consumed.
                if(TextUtils.isEmpty(edit_search.getText().toString().trim())) {
                    MyUtils.show("请输入您要搜索的关键词");
                    return false;
                }
                hideKeyboard(edit_search);
                // Reset so each new search restarts the two-step chain at the first grid.
                bStatic = 0;
                classPresenter.search(edit_search.getText().toString().trim(), bStatic, 0);
                return true;
            }
            return false;
        });
        cancel.setOnClickListener(view -> {
            finish();
        });
        // Focus is requested before showSoftInput, which needs a focused view.
        showKeyboard(edit_search);
        mediaAdapter1 = new MediaAdapter( this, R.layout.item_bg2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView1.setLayoutManager(gridLayoutManager);
        recyclerView1.setAdapter(mediaAdapter1);
        mediaAdapter1.setOnItemChildClickListener((adapter, view, position) -> {
            BaseMedia content = (BaseMedia) adapter.getItem(position);
            switch (view.getId()) {

            }
        });
        // Adds 6 dp below every cell. Outer columns get 6 dp on their outer side and 3 dp inside,
        // and the middle column gets 3 dp on both sides, so each gap between columns (3 + 3)
        // matches the 6 dp edge. Full-width header rows get no side insets.
        recyclerView1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                outRect.bottom = DensityUtils.dp2px(SearchActivity.this, 6f);
                if (spanSize != gridLayoutManager.getSpanCount()) { // 如果等于一行的大小，说明是头布局
                    switch (spanIndex) {
                        case 0:
                            outRect.left = DensityUtils.dp2px(SearchActivity.this, 6f);
                            outRect.right = DensityUtils.dp2px(SearchActivity.this, 3f);
                            break;
                        case 1:
                            outRect.left = DensityUtils.dp2px(SearchActivity.this, 3f);
                            outRect.right = DensityUtils.dp2px(SearchActivity.this, 3f);
                            break;
                        case 2:
                            outRect.left = DensityUtils.dp2px(SearchActivity.this, 3f);
                            outRect.right = DensityUtils.dp2px(SearchActivity.this, 6f);
                            break;
                    }
                }
            }
        });

        mediaAdapter2 = new MediaAdapter( this, R.layout.item_bg2);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        recyclerView2.setLayoutManager(gridLayoutManager2);
        recyclerView2.setAdapter(mediaAdapter2);
        // Only the R.id.item child dispatches clicks in this grid.
        mediaAdapter2.addChildClickViewIds(R.id.item);
        mediaAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            BaseMedia content = (BaseMedia) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item:
                    Intent intent = new Intent(this, StaticDynamictActivity.class);
                    intent.putExtra("id", content.getWpID());
                    intent.putExtra("position", position);
                    // The cast needs the adapter's list to be Serializable, or it throws at
                    // runtime.
                    intent.putExtra("list", (Serializable) mediaAdapter2.getData());
                    intent.putExtra("key", edit_search.getText().toString());
                    // Fixed at 1 because this grid holds the second query's results.
                    intent.putExtra("bStatic", 1);
                    startActivity(intent);
                    break;
            }
        });
        recyclerView2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                outRect.bottom = DensityUtils.dp2px(SearchActivity.this, 6f);
                if (spanSize != gridLayoutManager2.getSpanCount()) { // 如果等于一行的大小，说明是头布局
                    switch (spanIndex) {
                        case 0:
                            outRect.left = DensityUtils.dp2px(SearchActivity.this, 6f);
                            outRect.right = DensityUtils.dp2px(SearchActivity.this, 3f);
                            break;
                        case 1:
                            outRect.left = DensityUtils.dp2px(SearchActivity.this, 3f);
                            outRect.right = DensityUtils.dp2px(SearchActivity.this, 3f);
                            break;
                        case 2:
                            outRect.left = DensityUtils.dp2px(SearchActivity.this, 3f);
                            outRect.right = DensityUtils.dp2px(SearchActivity.this, 6f);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the "all" click uses the kind the header was built for,
     * not the field's later value. Kind 0 inflates head; any other value inflates head2.
     */
    private View initHeads(int bStatic) {
        View head;
        if(bStatic == 0) {
            // Inflating with a null root drops the layout params set on the head layout's root.
            head = getLayoutInflater().inflate(R.layout.head, null);
        } else {
            head = getLayoutInflater().inflate(R.layout.head2, null);
        }
        TextView all = head.findViewById(R.id.all);
        all.setOnClickListener(view -> {
            Intent intent = new Intent(this, AllSearchActivity.class);
            // The keyword is read when "all" is clicked, so text edited after the search is what
            // gets sent.
            intent.putExtra("key", edit_search.getText().toString());
            intent.putExtra("bStatic", bStatic);
            startActivity(intent);
        });
        return head;
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_search;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the view's window token and does nothing if InputMethodManager is
        // unavailable.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Search results, bStatic 0 then 1, each grid under its header with the "all" button.
     */
    private final ClassContacts.View classView = new ClassContacts.View() {
        // Fills the grid for the current bStatic and chains the second query. Trace: at 0 it fills
        // mediaAdapter1, becomes 1 and searches with 1; at 1 it fills mediaAdapter2 and becomes 2,
        // and the chain stops.
        @Override
        public void OnSearch(BaseResult<List<BaseMedia>> result) {
            // A non-zero retcode drops the result and also stops the chain, so a failed first
            // query never requests the second grid.
            if (result.getRetcode() != 0) {
                return;
            }
            MediaAdapter adapter = bStatic == 0 ? mediaAdapter1 : mediaAdapter2;
            adapter.setNewInstance(result.getBody());
            adapter.setHeaderView(initHeads(bStatic));
            // Post-increment compares the old value, so only the first result triggers another
            // search.
            if (bStatic++ == 0) {
                classPresenter.search(edit_search.getText().toString().trim(), bStatic, 0);
            }
        }

        // These callbacks have no body; this screen handles search results only.
        @Override public void Onwplist(BaseResult<List<BaseMedia>> result) { }
        @Override public void OnNewslist(Base2Result<List<SecretPhotos>> result) { }
        @Override public void OnVideo(BaseResult<List<MVideo>> result) { }
        @Override public void Oncategory(BaseResult<List<Category>> result) { }
        @Override public void Ontagcontext(BaseResult<List<BaseMedia>> result) { }
        @Override public void OngetVideo(BaseResult<List<MyVideo>> result) { }
        @Override public void OngetNewVideo(BaseResult<List<MyVideo>> result) { }
        @Override public void Onhotlist(BaseResult<List<HotClass>> result) { }
    };

    /**
     * SearchContacts.View callbacks have no body here, so these results are ignored.
     */
    @Override
    public void OnUserUid(BaseResult<Uid> baseResult) {

    }

    @Override
    public void OnSwitch(BaseResult<List<Config>> listBaseResult) {

    }

    @Override
    public void OnChannel(BaseResult<Channel> channelBaseResult) {

    }

    @Override
    public void OnRandom(BaseResult<MyVideo> myVideoBaseResult) {

    }

    @Override
    public void OnStatistics(BaseResult<Object> objectBaseResult) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy runs.
        classPresenter.onDestroy();
        super.onDestroy();
    }
}
