/*
 * Backs a list with articles held by the base list adapter: setArticles swaps the contents, and
 * getView shows each article's Title in the platform's one-line row.
 */
package articles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltano.it.shennan.model.article.ArticleInfo;

import java.util.List;

import app.base.BaseListAdapter;

/**
 * The help articles, one title per row.
 */
public class ArticleListAdapter extends BaseListAdapter<ArticleInfo> {

    public ArticleListAdapter(Context context) {
        super(context);
    }

    /**
     * Null for a position outside the list.
     */
    public ArticleInfo getArticle(int position) {
        return getItem(position);
    }

    /**
     * Replaces the shown articles.
     */
    public void setArticles(List<ArticleInfo> articles) {
        // Clearing first makes this a replacement rather than an append.
        clear();
        addItems(articles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused; a new row is inflated against the parent for its layout
            // params but not attached, because the list attaches it.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).Title);
        return convertView;
    }
}
