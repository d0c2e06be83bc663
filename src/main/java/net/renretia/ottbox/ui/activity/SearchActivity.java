/*
 * Searches VOD items as the user types. Each change that leaves two or more characters in the
 * field sends a request for the first page. A reply is shown only if its query still equals the
 * text in the field, so replies to older keystrokes are dropped. Accepted results replace the
 * fragment in the search content frame.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import common.ApiConstants;
import common.ListDataLoadListener;
import common.SearchResultAdapter;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.VODItem_RelatedVOD;

public class SearchActivity extends BaseActivity implements TextWatcher {
    EditText searchEdit;
    FrameLayout resultFrame;
    FrameLayout errorFrame;

    /**
     * Replaced by each accepted search reply and handed to the adapter in loadResults.
     */
    ArrayList<VODItem_RelatedVOD> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_page_activity);

        initViews();
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.edt_search);
        errorFrame = (FrameLayout) findViewById(R.id.error_frame);
        resultFrame = (FrameLayout) findViewById(R.id.search_content);

        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves editor actions to the default handling.
                return false;
            }
        });
    }

    final void loadResults() {
        // Create the adapter and populate with the fetched data.
        Fragment adapter = SearchResultAdapter.create(results, this);

        // Bind the fragment
        replaceFragment(R.id.search_content, adapter);
    }

    private void search(CharSequence seq) {
        // keys and values are parallel arrays: each key pairs with the value at the same index.
        String keys[] = {"action", "query_str", "per_page", "page"};
        String values[] = {"search", seq.toString(), ApiConstants.PER_PAGE, String.valueOf(1)};
        final String query = seq.toString();

        RenreTiaApplication
                .getDatabaseHelper()
                .search(keys, values, new ListDataLoadListener<VODItem_RelatedVOD>() {
                    @Override
                    public void loadSuccess(ArrayList<VODItem_RelatedVOD> data) {
                        // For example, typing "ab" and then "abc" sends two requests. If the reply
                        // for "ab" arrives after "abc" was typed, it is ignored.
                        if (data != null && query.equals(searchEdit.getText().toString())) {
                            results = data;
                            loadResults();
                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An empty field or a single character sends nothing, and the old results stay on screen.
        if (charSequence.length() > 1) {
            // Send a query to search for values matching the text.
            search(charSequence);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // ignore
    }

    @Override
    public void onBackPressed() {
        // Back first takes focus out of the results, and leaves the screen only once the results
        // no longer hold focus.
        if (resultFrame.hasFocus()) {
            resultFrame.clearFocus();
        } else {
            super.onBackPressed();
        }
    }
}
