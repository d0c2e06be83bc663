/*
 * Shows the activity_type_acount layout as a full-screen activity by stretching its window to
 * match the parent both ways, and does nothing else.
 */
package fpt.sonyTV.typeAcount;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import net.renretia.ottbox.R;

public class TypeAcountActivity extends Activity{
     @Override
     protected void onCreate(Bundle savedInstanceState) {
     	super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_type_acount);
         getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.MATCH_PARENT);
     }
     
}
