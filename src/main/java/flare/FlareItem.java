/*
 * Flare entry that also carries the asset folder path of its files.
 */
package flare;

public class FlareItem extends FlareInfo {

	public String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	

}
