/*
 * Keeps a per-instance list of DuaDescriptinVO entries, which starts out empty.
 */
package com.velberio.mishary.rabbana.util;

import com.velberio.mishary.rabbana.vo.DuaDescriptinVO;

import java.util.ArrayList;

public class DuaDescriptionUtil
{
	ArrayList<DuaDescriptinVO> list= new ArrayList<DuaDescriptinVO>();
	
	public void loadDescription()
	{
	}
}
