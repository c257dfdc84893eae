/*
 * Shows search results that arrive over EventBus rather than being loaded here. processLogic()
 * registers the fragment, finds the list and the empty container by id, and sets up the adapter.
 * onEvent() then replaces datalist with each result, toggles the empty view and passes the search
 * keyword to the adapter. onDestroyView() unregisters the fragment.
 */
package com.torbeto.lemo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.SearchResultBean;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.madapter.BookViewAdapter;
import com.torbeto.vfrtr.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Search results list: it stays subscribed on EventBus while its view exists and redraws for every
 * "SEARCH_RESULT" message.
 */
public class SeaListFrag extends LocaleAwareFragment {

   /**
    * Found by id in processLogic(), not bound through annotations.
    */
   RecyclerView recyclerView;
   LinearLayout lt_empty_view;

    private BookViewAdapter mAdapter;
    private final List<BookCityMultiItem> datalist = new ArrayList<>();
    private String keyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quit2_secahresu;
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered() check comes before unregister(), so unregistering is skipped when registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
    }

    @Override
    protected void processLogic() {
        // Registering comes before the views are found; both run on the main thread, where events
        // are delivered, so onEvent cannot run in between.
        EventBus.getDefault().register(this);
        recyclerView = rootView.findViewById(R.id.recycler);
        lt_empty_view = rootView.findViewById(R.id.ll_empty);

        initView();
    }

    private void initView() {
        lt_empty_view.addView(new EmptyView(context));
        mAdapter = new BookViewAdapter(datalist);
        mAdapter.setRef("search");
        // keyWord is still null on first creation; each non-empty result sets it later.
        mAdapter.setKeyWord(keyWord);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("SEARCH_RESULT".equals(message.type)) {
            // Assumes the data is a SearchResultBean for this message type; any other object makes
            // the cast throw.
            SearchResultBean  bean = (SearchResultBean) message.data;
            // On an empty result the earlier rows go and the empty view is shown.
            if (bean.getSearch() == null || bean.getSearch().size() == 0){
                datalist.clear();
                lt_empty_view.setVisibility(View.VISIBLE);
            }else {
                lt_empty_view.setVisibility(View.GONE);
                datalist.clear();
                for (int i = 0; i < bean.getSearch().size(); i++) {
                    BookCityMultiItem item = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                    item.setBookbean(bean.getSearch().get(i));
                    datalist.add(item);
                }
                // An empty result keeps the previous keyword.
                keyWord = bean.getKeyWord();
                mAdapter.setKeyWord(keyWord);
            }
            mAdapter.notifyDataSetChanged();
            // Jumps back to the first row, so a new result is not shown partway down the list.
            recyclerView.scrollToPosition(0);
        }
    }

    public static SeaListFrag show(int id)
    {
        SeaListFrag fragment = new SeaListFrag();
        Bundle args = new Bundle();
        args.putInt("pos", id);
        fragment.setArguments(args);
        return fragment;
    }
}
