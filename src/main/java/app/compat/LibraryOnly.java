/*
 * An empty marker interface whose RestrictTo annotation limits its use to its own library.
 */
package app.compat;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnly
{
}
