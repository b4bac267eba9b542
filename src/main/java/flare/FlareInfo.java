package flare;

import android.content.Context;

/**
 * A flare of a catalog: its name, icon and where its files come from.
 */
public class FlareInfo {

	/**
	 * Where a flare's files are; ASSERT is the app's assets.
	 */
	public enum SourceKind {
		ASSERT
	}

	public Context context;
	public String name;
	public String iconPath;
	public SourceKind sourceKind;

	public String getName() {
		return name;
	}
}
