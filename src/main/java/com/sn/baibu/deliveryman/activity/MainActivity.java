/*
 * Hosts the app's main tab screen, where a TabHost holds four tab contents and three custom views
 * act as the tab buttons. The "goto" intent extra picks the first tab shown. Tabs 1 and 3 are both
 * shown under the square button, and squareSelfSelected records which of the two that button
 * should reopen. onCreate clears the static initialized flag so initTabs builds the tabs before
 * selectTab first uses tabHost. The SquareTabSwitcher callbacks showRound and showMy switch
 * between the two square contents and update that flag.
 */
package com.sn.baibu.deliveryman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.my.MyInfoActivity;
import com.sn.baibu.deliveryman.activity.order.OrderViewActivity;
import com.peltano.it.shennan.activity.base.BaseTabActivity;
import com.peltano.it.shennan.activity.square.SquareActivity;
import com.peltano.it.shennan.activity.square.SquareSelfActivity;
import com.peltano.it.shennan.activity.square.SquareTabSwitcher;
import com.peltano.it.shennan.app.AppLog;

/**
 * 类MainActivity - 程序主界面
 */
public class MainActivity extends BaseTabActivity implements SquareTabSwitcher
{
	private View homeTab;
	private View squareTab;
	private View myTab;
	
	private TabHost tabHost;

	/**
	 * tabTags and tabClasses are parallel arrays: entry i gives the tag and the activity class of
	 * tab i, so their order fixes the indices 0 to 3 used by selectTab and the "goto" extra.
	 */
	private static final String[] tabTags = { "tab_home", "tab_square", "tab_my",
			"tab_square_my" };

	private static final Class[] tabClasses = {
			OrderViewActivity.class, SquareActivity.class, 
			MyInfoActivity.class, SquareSelfActivity.class
	};
	
	/**
	 * Index read from the "goto" extra, defaulting to 0 (the home tab).
	 */
	private int gotoTab;
	/**
	 * When true, a click on the square button opens tab 3 instead of tab 1.
	 */
	private boolean squareSelfSelected;
	
	/**
	 * Static, so it is shared by every instance; onCreate resets it before the views are built.
	 */
	private static volatile boolean initialized;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		AppLog.debug("MainActivity", String.format("onCreate..., init=%s", initialized));
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		
		//region Goto operation
		gotoTab = getIntent().getIntExtra("goto", 0);
		// Only goto values 3 and 1 set which square content the square button remembers; any other
		// value leaves the field false, its default for a new instance.
		if (gotoTab == 3)
		{
			squareSelfSelected = true;
		}
		else if (gotoTab == 1)
		{
			squareSelfSelected = false;
		}
		//endregion
		
		initialized = false;
		
		// initialized was just set to false, so initViews always reaches initTabs for this
		// instance.
		initViews();
	}

	private void initViews(){
		homeTab = findViewById(R.id.main_tab_home);
		squareTab = findViewById(R.id.main_tab_square);
		myTab = findViewById(R.id.main_tab_my);
		
		showInitialTab();
	}

	private void initTabs(){
		AppLog.debug("MainActivity", "initTabs...");
		
		this.tabHost = getTabHost();
		
		// 加载所有tab
		for (int i = 0; i < tabTags.length; i++) {
			// The tag string doubles as the indicator label, and the content is an Intent that
			// starts the matching class from tabClasses.
			TabSpec spec = tabHost
					.newTabSpec(tabTags[i])
					.setIndicator(tabTags[i])
					.setContent(
							new Intent(MainActivity.this,
									tabClasses[i]));

			tabHost.addTab(spec);
		}
		
		// Only indices 0 to 2 get listeners; tab 3 is reached only through squareSelfSelected or
		// showMy.
		homeTab.setOnClickListener(new TabClickListener(0));
		squareTab.setOnClickListener(new TabClickListener(1));
		myTab.setOnClickListener(new TabClickListener(2));
		
		initialized = true;
		
	}

	/**
	 * 显示初始tab
	 */
	private void showInitialTab()
	{
		//初始化tabs
		if (!initialized)
		{
			// This must run before selectTab, because tabHost stays null until initTabs assigns
			// it.
			initTabs();
		}
		
		//切换初始tab
		selectTab(gotoTab);
	}

	private class TabClickListener implements View.OnClickListener {
		private int tabIndex;

		public TabClickListener(int tabIndex){
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View v) {
			// 切换到广场tab
			if(tabIndex == 1 && squareSelfSelected){
				// For example, after showMy sets squareSelfSelected, a square click goes to tab 3,
				// not tab 1.
				selectTab(3);
			}else{
				selectTab(tabIndex);
			}
		}
	}

	private void selectTab(int tabIndex) {
		tabHost.setCurrentTab(tabIndex);
		
		// Clearing all three buttons first leaves exactly one button marked as selected after the
		// switch.
		homeTab.setSelected(false);
		squareTab.setSelected(false);
		myTab.setSelected(false);
		
		switch (tabIndex) {
		// Any index other than 1, 2 or 3 highlights the home button, for example 0 or an
		// unexpected goto value such as 7.
		default:
			homeTab.setSelected(true);
			break;
		case 1:
		case 3:
			squareTab.setSelected(true);
			break;
		case 2:
			myTab.setSelected(true);
			break;
		}
	}

	@Override
	public void showRound() {
		// Also records the choice, so later clicks on the square button return to tab 1.
		selectTab(1);
		squareSelfSelected = false;
	}

	@Override
	public void showMy() {
		selectTab(3);
		squareSelfSelected = true;
	}
}
