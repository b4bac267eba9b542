/*
 * Lookup contract for flare entries by index, by name and by count.
 */
package flare;

public interface FlareCatalog {
	public boolean contains(String name);
	public FlareInfo getFlare(int index);
	public FlareInfo findByName(String name);
	public int getCount();
}
