package app.compat;

import annotation.Restricted;

/**
 * Empty marker type whose annotation limits its use to the LIBRARY audience.
 */
@Restricted(Restricted.Audience.LIBRARY)
public interface LibraryOnly
{
}
