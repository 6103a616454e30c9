/*
 * Stand-in for an inlined commons-io filter with no public class of its own: the negation of the
 * directory filter, accepting every file that is not a directory. Works through commons-io.
 */
package app.filefilter

import org.apache.commons.io.filefilter.DirectoryFileFilter
import org.apache.commons.io.filefilter.IOFileFilter
import org.apache.commons.io.filefilter.NotFileFilter

class NotDirectoryFilter : IOFileFilter by NotFileFilter(DirectoryFileFilter.INSTANCE)
