/*
 * Binds a multi-type book store list: each BookCityMultiItem reports a view type, the constructor
 * maps each type to a layout, and convert fills that layout from the item's banner list, section
 * title bean or book bean. Tapping a book row opens BkdetActvityn with the book's bid and the
 * current ref, while banner pages and the "more" control on section titles start their own
 * screens. The keyword, male, page and ref setters store state that is read later, when a row is
 * bound or clicked, so a change only shows on rows bound or clicked after it. Both convert and
 * onItemClick catch any exception and print it, so a row with missing data is left partly filled
 * or does nothing instead of crashing the list.
 */
package com.torbeto.lemo.ui.madapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.RankSortBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.activity.ActvitynBklist;
import com.torbeto.lemo.ui.activity.BkdetActvityn;
import com.torbeto.lemo.ui.activity.SorActvityn;
import com.torbeto.vfrtr.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.util2.BannerImageLoader;

/**
 * Besides binding rows, the adapter serves as its own row click listener and registers itself in
 * the constructor.
 */
public class BookViewAdapter extends BaseMultiItemQuickAdapter<BookCityMultiItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Read only when a section title's "more" control leads to ActvitynBklist, where it is copied
     * into the RankSortBean.
     */
    private boolean isMale;

    /**
     * When the constructor gets a non-null list, this is the same reference that was handed to
     * super, so onItemClick sees the rows the adapter binds.
     */
    private List<BookCityMultiItem> dataList;

    /**
     * Defaults to "mall" and is sent as the "ref" extra when a book row or a banner opens the
     * detail screen. When it equals "search", ignoring case, ONECONTENT titles are highlighted
     * with keyWord.
     */
    private String ref = "mall";

    /**
     * Has an effect only when ref is "search" and this value is non-empty.
     */
    private String keyWord;

    /**
     * Sent as the "pagename" extra from section title "more" clicks. It is empty unless setPage is
     * called.
     */
    private String page = "";

    public BookViewAdapter(List<BookCityMultiItem> data) {
        super(data);
        dataList = data;
        // A null argument still leaves dataList non-null, so later calls on it do not fail on a
        // null list.
        if (data == null) {
            dataList = new ArrayList<>();
        }
        // The types given to addItemType are the getItemType values each BookCityMultiItem has
        // to report. BANNER and FOURTITLE are the banner and the section title, and the rest are
        // book rows.
        addItemType(BookCityMultiItem.BANNER, R.layout.bookcity_read3_banner);
        addItemType(BookCityMultiItem.ONECONTENT, R.layout.module_form2_filt_item_type_normal);
        addItemType(BookCityMultiItem.FOURCONTENT, R.layout.fragment_page1_book_store_item_type_rank_four);
        addItemType(BookCityMultiItem.FOURTITLE, R.layout.item_search2_bk_list_title);
        addItemType(BookCityMultiItem.TWOTITLE, R.layout.fragment_footmark2_book_store_item_type_rank_two);
        addItemType(BookCityMultiItem.RANK, R.layout.rank_init1_list_item);
        addItemType(BookCityMultiItem.ONERANK, R.layout.fragment_web3_book_store_item_type_rank_single_0);
        addItemType(BookCityMultiItem.ONERANK2, R.layout.fragment_book2_book_store_item_type_rank_single_1);
        addItemType(BookCityMultiItem.ONERANK3, R.layout.fragment_notice3_book_store_item_type_rank_single_2);
        // Sends row taps to onItemClick below. Banners and the section title "more" controls use
        // their own listeners set in convert.
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used directly as an index into dataList.
        int itemType = dataList.get(position).getItemType();
        // banner and section title rows are not book entries
        if (itemType == BookCityMultiItem.BANNER || itemType == BookCityMultiItem.FOURTITLE) {
            return;
        }

        // Item types without a book bean, or a bean that fails here, end in the catch: the trace
        // is printed and no screen opens.
        try {
            Intent intent = new Intent(mContext, BkdetActvityn.class);
            intent.putExtra("bid", dataList.get(position).getBookbean().getBid());
            intent.putExtra("ref", ref);
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * Called once for each row the adapter binds, including recycled views. Every view the switch
     * changes has to be set on each path, or a recycled row keeps values from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, BookCityMultiItem item) {
        try {
            // The cases match the view types registered in the constructor, one layout per type.
            // FOURTITLE is placed after TWOTITLE here, but a case's position in the switch does not
            // change which branch runs.
            switch (helper.getItemViewType()) {
                case BookCityMultiItem.BANNER:
                    // Picture URLs are collected in the same order as getBannerList, so a banner
                    // index given to the click listener maps back to the same entry. For example,
                    // tapping the second page (position 1) sends the click_url of the second
                    // banner entry.
                    Banner bannerView = helper.getView(R.id.banner_0002);
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < item.getBannerList().size(); i++) {
                        imageList.add(item.getBannerList().get(i).getPic_url());
                    }
                    bannerView.setImages(imageList)
                            .setImageLoader(new BannerImageLoader(null))
                            .setOnBannerListener(position -> {
                                Intent intent = new Intent(mContext, BkdetActvityn.class);
                                // For banners, the click_url value is what the detail screen
                                // receives as "bid".
                                intent.putExtra("bid", item.getBannerList().get(position).getClick_url());
                                intent.putExtra("ref", ref);
                                mContext.startActivity(intent);
                            })
                            .start();
                    break;
                case BookCityMultiItem.ONECONTENT:
                    ImageView coverImg = helper.getView(R.id.iv_cover_s);
                    TextView titleText = helper.getView(R.id.tv_book_title_sdadsa);
                    TextView authorText = helper.getView(R.id.tv_book_author_dsa);
                    TextView descText = helper.getView(R.id.tv_book_desc);
                    TextView wordCountText = helper.getView(R.id.tv_hot1);

                    GlideImageLoader.loadImageWithPlaceholder(coverImg, item.getBookbean().getThumb(), R.mipmap.img_def);

                    // In search mode with a keyword, the title goes through highlightToHtml.
                    // Otherwise it gets the same convertText treatment as the other fields.
                    if ("search".equalsIgnoreCase(ref) && !TextUtils.isEmpty(keyWord)) {
                        titleText.setText(ReaderTextUtils.highlightToHtml(item.getBookbean().getTitle(), keyWord));
                    } else {
                        titleText.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    }
                    authorText.setText(ReaderTextUtils.convertText(item.getBookbean().getAuthor()));
                    // The description is trimmed before conversion. A null description throws here
                    // and the catch stops binding the rest of this row.
                    descText.setText(ReaderTextUtils.convertText(item.getBookbean().getDescription().trim()));

                    // A preset word count string takes priority, and the numeric getWordcount is
                    // the fallback. Both get the "字" suffix, so a word count of 12000 shows as
                    // "12000字".
                    if (item.getBookbean().getWordount_str() != null) {
                        wordCountText.setText(ReaderTextUtils.convertText(item.getBookbean().getWordount_str() + "字"));
                    } else {
                        wordCountText.setText(ReaderTextUtils.convertText(item.getBookbean().getWordcount() + "字"));
                    }
                    break;
                // Fills only the cover and the title.
                case BookCityMultiItem.FOURCONTENT:
                    ImageView ivCover = helper.getView(R.id.iv_cover_s);
                    TextView tvTitle = helper.getView(R.id.tv_book_title_sdadsa);

                    GlideImageLoader.loadImageWithPlaceholder(ivCover, item.getBookbean().getThumb(), R.mipmap.img_def);

                    tvTitle.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    break;
                // Although named as a title, this type binds a book: cover, title and author.
                case BookCityMultiItem.TWOTITLE:
                    ImageView coverImg2 = helper.getView(R.id.iv_rank_cover_2);
                    TextView titleText2 = helper.getView(R.id.rank_two_book_name_2);
                    TextView authorText2 = helper.getView(R.id.type_rank_rd_sa);

                    GlideImageLoader.loadImageWithPlaceholder(coverImg2, item.getBookbean().getThumb(), R.mipmap.img_def);
                    titleText2.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    authorText2.setText(ReaderTextUtils.convertText(item.getBookbean().getAuthor()));
                    break;
                // Binds a section header. Its "more" text and arrow appear only when the title
                // bean has a non-empty desc.
                case BookCityMultiItem.FOURTITLE:
                    TextView tvItemTitle = helper.getView(R.id.tv_item_title);
                    TextView tvRight = helper.getView(R.id.tv_more_title_w);
                    ImageView ivRight = helper.getView(R.id.iv_more);
                    tvItemTitle.setText(ReaderTextUtils.convertText(item.getFourTitleBean().getTitle()));
                    if (!TextUtils.isEmpty(item.getFourTitleBean().getDesc())) {
                        tvRight.setVisibility(View.VISIBLE);
                        ivRight.setVisibility(View.VISIBLE);
                        tvRight.setText(ReaderTextUtils.convertText(item.getFourTitleBean().getDesc()));
                        // The text and the arrow share one listener, so tapping either opens the
                        // same screen.
                        View.OnClickListener onClickListener = v -> {
                            // Category ids "-1" and "-2" open SorActvityn without the male flag.
                            // Any other id opens ActvitynBklist and passes isMale. Both paths
                            // carry the cateid and catename in a RankSortBean, plus the page name.
                            if (item.getFourTitleBean().getCateid().equals("-1")
                                    || item.getFourTitleBean().getCateid().equals("-2")) {
                                Intent intent = new Intent(mContext, SorActvityn.class);
                                RankSortBean sortBean = new RankSortBean();
                                sortBean.setId(item.getFourTitleBean().getCateid());
                                sortBean.setTitle(item.getFourTitleBean().getCatename());
                                intent.putExtra("sortBean", sortBean);
                                intent.putExtra("pagename", page);
                                mContext.startActivity(intent);
                            } else {
                                RankSortBean sortBean = new RankSortBean();
                                sortBean.setId(item.getFourTitleBean().getCateid());
                                sortBean.setTitle(item.getFourTitleBean().getCatename());
                                sortBean.setMale(isMale);
                                Intent intent = new Intent(mContext, ActvitynBklist.class);
                                intent.putExtra("sortBean", sortBean);
                                intent.putExtra("pagename", page);
                                mContext.startActivity(intent);
                            }

                        };
                        tvRight.setOnClickListener(onClickListener);
                        ivRight.setOnClickListener(onClickListener);

                    } else {
                        // INVISIBLE rather than GONE keeps the header's layout size the same
                        // whether or not the controls show.
                        tvRight.setVisibility(View.INVISIBLE);
                        ivRight.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Ranked book row. Every path below sets both the medal visibility and the rank
                // text color, so a recycled row never keeps a stale medal.
                case BookCityMultiItem.RANK:
                    ImageView ivCoverF = helper.getView(R.id.iv_cover_s);
                    ImageView medalF = helper.getView(R.id.iv_sort_bg);
                    TextView titleF = helper.getView(R.id.tv_book_title_sdadsa);
                    TextView clazz = helper.getView(R.id.tv_book_clazz);
                    TextView authorF = helper.getView(R.id.tv_hot);
                    TextView rankF = helper.getView(R.id.tv_sort_iconb);

                    GlideImageLoader.loadImageWithPlaceholder(ivCoverF, item.getBookbean().getThumb(), R.mipmap.img_def);

                    titleF.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    clazz.setText(ReaderTextUtils.convertText(item.getBookbean().getCatename() + " | " + item.getBookbean().getWordcount() + "字"));
                    authorF.setText(ReaderTextUtils.convertText(item.getBookbean().getAuthor()));

                    // The first three adapter positions show the bean's own top position.
                    // Positions from 3 onward show position + 1, so the row at position 3 reads
                    // "4". A top position of 1, 2 or 3 gets the matching medal and white text. Any
                    // other value, for example 5 at position 0, shows "5" in grey with no medal.
                    int position = helper.getAdapterPosition();
                    if (position < 3) {
                        rankF.setText(String.valueOf(item.getBookbean().getTopPos()));
                        switch (item.getBookbean().getTopPos()) {
                            case 1:
                                medalF.setImageResource(R.drawable.person_jinse);
                                medalF.setVisibility(View.VISIBLE);
                                // White text is used only on top of a medal image.
                                rankF.setTextColor(Color.parseColor("#ffffff"));
                                break;
                            case 2:
                                medalF.setImageResource(R.drawable.person_yinse);
                                medalF.setVisibility(View.VISIBLE);
                                rankF.setTextColor(Color.parseColor("#ffffff"));
                                break;
                            case 3:
                                medalF.setImageResource(R.drawable.person_tongse);
                                medalF.setVisibility(View.VISIBLE);
                                rankF.setTextColor(Color.parseColor("#ffffff"));
                                break;
                            // A top position outside 1 to 3 in one of the first three rows is
                            // styled like a row further down.
                            default:
                                medalF.setVisibility(View.INVISIBLE);
                                rankF.setTextColor(Color.parseColor("#999999"));
                                break;
                        }
                    } else {
                        medalF.setVisibility(View.INVISIBLE);
                        rankF.setTextColor(Color.parseColor("#999999"));
                        // Beyond the first three rows, the rank shown comes from the list
                        // position, not from the bean.
                        rankF.setText(String.valueOf(position+1));
                    }
                    break;
                // Single ranked row with cover, title, category, description and author.
                case BookCityMultiItem.ONERANK:
                    ImageView ivCoverSingle0 = helper.getView(R.id.iv_cover_s);
                    TextView titleSingle0 = helper.getView(R.id.tv_book_title_sdadsa);
                    TextView catenameSingle0 = helper.getView(R.id.tv_book_clazz);
                    TextView descSingle0 = helper.getView(R.id.tv_book_desc);
                    TextView authorSingle0 = helper.getView(R.id.tv_hot);

                    GlideImageLoader.loadImageWithPlaceholder(ivCoverSingle0, item.getBookbean().getThumb(), R.mipmap.img_def);
                    titleSingle0.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    authorSingle0.setText(ReaderTextUtils.convertText(item.getBookbean().getAuthor()));
                    descSingle0.setText(ReaderTextUtils.convertText(item.getBookbean().getDescription().trim()));
                    // The category is padded with a space on each side, so "Fantasy" becomes "
                    // Fantasy ".
                    catenameSingle0.setText(String.format(" %s ", ReaderTextUtils.convertText(item.getBookbean().getCatename())));
                    break;
                // Same as ONERANK except that the author is not set.
                case BookCityMultiItem.ONERANK2:
                    ImageView ivCoverSingle1 = helper.getView(R.id.iv_cover_s);
                    TextView titleSingle1 = helper.getView(R.id.tv_book_title_sdadsa);
                    TextView catenameSingle1 = helper.getView(R.id.tv_book_clazz);
                    TextView descSingle1 = helper.getView(R.id.tv_book_desc);

                    GlideImageLoader.loadImageWithPlaceholder(ivCoverSingle1, item.getBookbean().getThumb(), R.mipmap.img_def);
                    titleSingle1.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    descSingle1.setText(ReaderTextUtils.convertText(item.getBookbean().getDescription().trim()));
                    catenameSingle1.setText(String.format(" %s ", ReaderTextUtils.convertText(item.getBookbean().getCatename())));
                    break;
                // Binds the author into the view at tv_book_author_dsa instead of tv_hot, the view
                // ONERANK uses.
                case BookCityMultiItem.ONERANK3:
                    ImageView ivCoverSingle2 = helper.getView(R.id.iv_cover_s);
                    TextView titleSingle2 = helper.getView(R.id.tv_book_title_sdadsa);
                    TextView catenameSingle2 = helper.getView(R.id.tv_book_clazz);
                    TextView authorSingle2 = helper.getView(R.id.tv_book_author_dsa);
                    TextView descSingle2 = helper.getView(R.id.tv_book_desc);

                    GlideImageLoader.loadImageWithPlaceholder(ivCoverSingle2, item.getBookbean().getThumb(), R.mipmap.img_def);
                    titleSingle2.setText(ReaderTextUtils.convertText(item.getBookbean().getTitle()));
                    descSingle2.setText(ReaderTextUtils.convertText(item.getBookbean().getDescription().trim()));
                    authorSingle2.setText(ReaderTextUtils.convertText(item.getBookbean().getAuthor()));
                    // ONERANK3 also shows the author, which ONERANK2 does not. After this line
                    // control falls into the empty default.
                    catenameSingle2.setText(String.format(" %s ", ReaderTextUtils.convertText(item.getBookbean().getCatename())));
                // Item types with no case here are left with whatever their layout or recycled
                // view already shows.
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
