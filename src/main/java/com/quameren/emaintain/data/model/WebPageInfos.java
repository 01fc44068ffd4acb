/*
 * Describes settings for a web page screen: a list of title-bar buttons and a force-refresh flag
 * held as a string. Each button carries an icon, text, an action URL and a needs-login flag, all
 * as strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class WebPageInfos implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<TitleBtnAction> titleBtnActions;

	private String isForceRefrsh;

	public String getIsForceRefrsh() {
		return isForceRefrsh;
	}

	public void setIsForceRefrsh(String isForceRefrsh) {
		this.isForceRefrsh = isForceRefrsh;
	}

	public List<TitleBtnAction> getTitleBtnActions()
	{
		return titleBtnActions;
	}

	public void setTitleBtnActions(List<TitleBtnAction> titleBtnActions)
	{
		this.titleBtnActions = titleBtnActions;
	}

	/**
	 * A non-static inner class, so every TitleBtnAction is tied to an enclosing WebPageInfos and
	 * must be created through one. Serializing a button also serializes that enclosing object.
	 */
	public class TitleBtnAction implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private String btnIco;

		private String btnTxt;

		private String actionUrl;

		private String isNeedLogin;

		public String getBtnIco()
		{
			return btnIco;
		}

		public void setBtnIco(String btnIco)
		{
			this.btnIco = btnIco;
		}

		public String getBtnTxt()
		{
			return btnTxt;
		}

		public void setBtnTxt(String btnTxt)
		{
			this.btnTxt = btnTxt;
		}

		public String getActionUrl()
		{
			return actionUrl;
		}

		public void setActionUrl(String actionUrl)
		{
			this.actionUrl = actionUrl;
		}

		public String getIsNeedLogin()
		{
			return isNeedLogin;
		}

		public void setIsNeedLogin(String isNeedLogin)
		{
			this.isNeedLogin = isNeedLogin;
		}

	}

}
