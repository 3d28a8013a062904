// Stand-in for the EJS video tools, which this project does not load: a plain placeholder.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
