/*
 * Serves a fixed list of six flare entries built in the constructor. Each entry points at an asset
 * folder, and its icon is that folder plus icon.png. Lookups go by list position or by an exact
 * name match.
 */
package flare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AssetFlareCatalog implements FlareCatalog {

	public List<FlareItem> flares;
	public Context context;
	
	public AssetFlareCatalog(Context context) {
		this.context = context;
		flares = new ArrayList<FlareItem>();
		// Each folder path ends with a slash because createFlare appends icon.png to it directly.
		flares.add(createFlare("f_1", "flares/flares_1/"));
		flares.add(createFlare("f_2", "flares/flares_2/"));
		flares.add(createFlare("f_3", "flares/flares_3/"));
		flares.add(createFlare("f_4", "flares/flares_4/"));
		flares.add(createFlare("f_5", "flares/flares_5/"));
		flares.add(createFlare("f_6", "flares/flares_6/"));
	}

	@Override
	public boolean contains(String name) {
		return false;
	}

	@Override
	public FlareInfo getFlare(int index) {
		return flares.get(index);
	}

	@Override
	public FlareInfo findByName(String name) {
		for (int i = 0; i < flares.size(); i++) {
			FlareInfo f = flares.get(i);
			// A compareTo result of zero is an exact, case-sensitive match; a null name throws
			// rather than returning null.
			if (f.getName().compareTo(name) == 0) {
				return f;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return flares.size();
	}

	public FlareItem createFlare(String name, String path) {
		FlareItem res = new FlareItem();
		res.context = context;
		res.name = name;
		res.path = path;
		res.iconPath = path + "icon.png";
		res.sourceKind = FlareInfo.SourceKind.ASSERT;
		return res;
	}
}
