/*
 * Encodes latitude and longitude into base-32 geohash strings and decodes them back, finds the
 * eight grid cells around a hash, and computes great-circle distances in meters on a sphere with
 * the WGS-84 equatorial radius. encode bisects each axis 30 times, interleaves longitude and
 * latitude bits into a 60-bit number and writes it with the 32-character alphabet; decode reverses
 * the interleave. getNeighbor depends on the NEIGHBORS and BORDERS tables that the static block
 * fills. The remaining helpers read numbers from maps and turn a map view's on-screen center into
 * coordinates.
 */
package com.quameren.emaintain.data.location;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.utils.LogUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class MapUtils {
	public static final double EARTH_RADIUS = 6378137.0;
    private static final String TAG = MapUtils.class.getSimpleName();

    /**
     * Bits per axis; 30 per axis gives 60 bits, which fits a positive long for Long.parseLong and
     * makes 12 base-32 digits of 5 bits each.
     */
    private static int PRECISION = 30;
    static final char[] BASE32_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's',
        't', 'u', 'v', 'w', 'x', 'y', 'z' };

    public static String BASE32_STRING = "0123456789bcdefghjkmnpqrstuvwxyz";
    /**
     * Reverse lookup from a character to its value 0 to 31, filled in the static block in
     * BASE32_CHARS order.
     */
    static final HashMap<Character, Integer> CHAR_INDEX = new HashMap<Character, Integer>();
    public static Map<String, String> BORDERS = new HashMap(); // 4个位置的边界信息：top,bottom,left,right
    public static Map<String, String> NEIGHBORS = new HashMap(); // 4个方向的相邻字符
    static {
        int i = 0;
        for (char c : BASE32_CHARS) {
            CHAR_INDEX.put(c, i++);
        }
        // The tables must be filled before any getNeighbor call; the constructor refills them with
        // the same values, so repeated calls change nothing.
        initNeighborTables();
    }

    public MapUtils() {
        initNeighborTables();
    }

    public static String encode(double latitude, double longitude) {
        BitSet latitudeBits = encodeAxis(latitude, -90, 90);
        BitSet longitudeBits = encodeAxis(longitude, -180, 180);
        StringBuilder binaryStr = new StringBuilder();
        // The longitude bit goes first in each pair, so even positions of the binary string are
        // longitude and odd ones latitude, as decode expects.
        for (int i = 0; i < PRECISION; i++) {
            binaryStr.append(longitudeBits.get(i) == true ? '1' : '0');
            binaryStr.append(latitudeBits.get(i) == true ? '1' : '0');
        }
        return toBase32(Long.parseLong(binaryStr.toString(), 2));
    }

    public static String encode(String latitude, String longitude) {
        try {
            // Returns null when either string is empty or not numeric; any other exception while
            // encoding is logged and also gives null.
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && isNumeric(longitude) && isNumeric(latitude)) {
                return encode(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
        } catch (Exception e) {
        	LogUtil.error(TAG, e);
        }

        return null;
    }

    /**
     * Accepts anything Double.parseDouble accepts, such as "1e3".
     */
    public static boolean isNumeric(String str) {
        boolean result = false;
        try {
            Double.parseDouble(str);
            result = true;
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static double[] decode(String geohash) {
        StringBuilder buffer = new StringBuilder();
        for (char c : geohash.toCharArray()) {

            // Adding 32 forces a sixth, leading 1 bit, and dropping it leaves exactly five
            // zero-padded bits: index 3 gives 35, "100011", then "00011".
            int i = CHAR_INDEX.get(c) + 32;
            buffer.append(Integer.toString(i, 2).substring(1));
        }

        BitSet lonset = new BitSet();
        BitSet latset = new BitSet();

        // even bits
        int j = 0;
        // Reads up to PRECISION * 2 bits; positions past the end of a shorter hash count as 0.
        for (int i = 0; i < PRECISION * 2; i += 2) {
            boolean isSet = false;
            if (i < buffer.length()) {
                isSet = buffer.charAt(i) == '1';
            }
            lonset.set(j++, isSet);
        }

        // odd bits
        j = 0;
        for (int i = 1; i < PRECISION * 2; i += 2) {
            boolean isSet = false;
            if (i < buffer.length()) {
                isSet = buffer.charAt(i) == '1';
            }
            latset.set(j++, isSet);
        }

        // Axis ranges match encode: longitude over -180 to 180, latitude over -90 to 90.
        double lon = decodeAxis(lonset, -180, 180);
        double lat = decodeAxis(latset, -90, 90);

        double[] ret = new double[2];
        // The array holds latitude first, then longitude, each rounded to five decimals through
        // DecimalFormat and parsed back.
        DecimalFormat df = new DecimalFormat("0.00000");
        ret[0] = Double.parseDouble(df.format(lat));
        ret[1] = Double.parseDouble(df.format(lon));
        return ret;
    }

    private static double decodeAxis(BitSet bs, double floor, double ceiling) {
        double mid = 0;
        // BitSet.length() is one past the highest set bit, so trailing clear bits are not
        // processed and an empty set returns 0; the result is the midpoint from the last step
        // processed.
        for (int i = 0; i < bs.length(); i++) {
            mid = (floor + ceiling) / 2;
            if (bs.get(i)) {
                floor = mid;
            } else {
                ceiling = mid;
            }
        }
        return mid;
    }

    public static String toBase32(long i) {
        // Works like Long.toString with a radix, producing digits on the negative side so
        // Long.MIN_VALUE needs no special case and filling the 65-char buffer from the end.
        // Example: 33 becomes -33, -33 % 32 is -1 giving '1', then -1 gives '1', so "11".
        char[] buf = new char[65];
        int charPos = 64;
        boolean negative = (i < 0);
        if (!negative) {
            i = -i;
        }
        while (i <= -32) {
            buf[charPos--] = BASE32_CHARS[(int) (-(i % 32))];
            i /= 32;
        }
        buf[charPos] = BASE32_CHARS[(int) (-i)];

        if (negative) {
            buf[--charPos] = '-';
        }
        // Copies from the first written position to the end of the buffer, so no leading zeros are
        // added.
        return new String(buf, charPos, (65 - charPos));
    }

    /**
     * Each step halves the interval and sets the bit when the value is in the upper half; latitude
     * 0 in -90 to 90 gives 1 (0 ≥ 0), then 0 (0 < 45), then 0 (0 < 22.5).
     */
    private static BitSet encodeAxis(double value, double floor, double ceiling) {
        BitSet buffer = new BitSet(PRECISION);
        for (int i = 0; i < PRECISION; i++) {
            double mid = (floor + ceiling) / 2;
            if (value >= mid) {
                buffer.set(i);
                floor = mid;
            } else {
                ceiling = mid;
            }
        }
        return buffer;
    }

    /**
     * 初始化边界及相邻字符
     */
    public static void initNeighborTables() {
        // getNeighbor finds a hash's last character in the string for its direction and parity,
        // and the BASE32_STRING character at that same position becomes the neighbor's last
        // character.
        NEIGHBORS.put("right:even", "bc01fg45238967deuvhjyznpkmstqrwx");
        NEIGHBORS.put("left:even", "238967debc01fg45kmstqrwxuvhjyznp");
        NEIGHBORS.put("top:even", "p0r21436x8zb9dcf5h7kjnmqesgutwvy");
        NEIGHBORS.put("bottom:even", "14365h7k9dcfesgujnmqp0r2twvyx8zb");

        // The odd-length tables reuse the even-length ones with directions swapped: right and left
        // for odd use the top and bottom strings for even, and top and bottom for odd use the
        // right and left ones, since geohash cells alternate orientation with each added
        // character.
        NEIGHBORS.put("right:odd", "p0r21436x8zb9dcf5h7kjnmqesgutwvy");
        NEIGHBORS.put("left:odd", "14365h7k9dcfesgujnmqp0r2twvyx8zb");
        NEIGHBORS.put("top:odd", "bc01fg45238967deuvhjyznpkmstqrwx");
        NEIGHBORS.put("bottom:odd", "238967debc01fg45kmstqrwxuvhjyznp");

        // BORDERS lists last characters that sit on the edge of their parent cell in that
        // direction; for those the parent prefix must move as well.
        BORDERS.put("right:even", "bcfguvyz");
        BORDERS.put("left:even", "0145hjnp");
        BORDERS.put("top:even", "prxz");
        BORDERS.put("bottom:even", "028b");

        BORDERS.put("right:odd", "prxz");
        BORDERS.put("left:odd", "028b");
        BORDERS.put("top:odd", "bcfguvyz");
        BORDERS.put("bottom:odd", "0145hjnp");
    }

    /**
     * 计算自身及相邻的8个网格( 相邻的8个点依次为：上、下、右、左、左上、右上、 右下、左下)
     * @param geohash
     * @return
     * String[]
     */
    public static String[] getNeighbors(String geohash) {
        try {
        	LogUtil.debug(TAG, "=========\t" + geohash); //本身
            String top = getNeighbor(geohash, "top");
            LogUtil.debug(TAG, "=========\t" + top); //上
            String bottom = getNeighbor(geohash, "bottom");
            LogUtil.debug(TAG, "=========\t" + bottom); //下
            String right = getNeighbor(geohash, "right");
            LogUtil.debug(TAG, "=========\t" + right); //右
            String left = getNeighbor(geohash, "left");
            LogUtil.debug(TAG, "=========\t" + left); //左
            // Diagonals are taken as the top and bottom neighbors of the left and right cells, so
            // each costs one more getNeighbor call.
            String topleft = getNeighbor(left, "top");
            LogUtil.debug(TAG, "=========\t" + topleft);  //左上
            String topright = getNeighbor(right, "top");
            LogUtil.debug(TAG, "=========\t" + topright);  //右上
            String bottomRight = getNeighbor(right, "bottom");
            LogUtil.debug(TAG, "=========\t" + bottomRight);  //右下
            String bottomLeft = getNeighbor(left, "bottom");
            LogUtil.debug(TAG, "=========\t" + bottomLeft);  //左下
            return new String[] {geohash, top, bottom, right, left, topleft, topright, bottomRight,bottomLeft};
        } catch (Exception e) {
        	// Any exception, for example from an empty hash reaching charAt, is logged and turns
        	// the whole result into null.
        	LogUtil.error(TAG, e);
        }
        return null;
    }

    /**
     * 递归得到相邻网格的geohash值
     * @param geoHash
     * @param type	方位
     * @return
     * String
     */
    public static String getNeighbor(String geoHash, String type) {
        geoHash = geoHash.toLowerCase();//不分大小写
        char lastChr = geoHash.charAt(geoHash.length() - 1);//获取最后一个字符
        // Parity of the current length picks the table, and it flips at each recursive level
        // because base is one character shorter.
        String nodeType = geoHash.length() % 2 > 0 ? "odd" : "even";
        String base = geoHash.substring(0, geoHash.length() - 1);
        // When the last character lies on the border in this direction, the neighbor is in the
        // adjacent parent cell, so the prefix is shifted first by recursion; otherwise it stays as
        // is.
        if (BORDERS.get(type + ":" + nodeType).indexOf(lastChr) != -1) {
            base = getNeighbor(base, type);
        }
        // The last character's position in the direction table picks the alphabet character that
        // replaces it.
        return base + BASE32_STRING.toCharArray()[NEIGHBORS.get(type + ":" + nodeType).indexOf(lastChr)];
    }

    @Deprecated
    public static void computeBounds(String geoHash, int precision) {
        double[] latBounds = new double[3];
        double[] lonBounds = new double[3];
        latBounds[0] = -90.0d;
        latBounds[1] = 90.0d;
        lonBounds[0] = -180.0d;
        lonBounds[1] = 180.0d;
        double latErr = 90.0d;
        double lonErr = 180.0d;

        boolean isEven = true; // first bit is allocated to longitude
        char[] geoChars = geoHash.toCharArray();
        // The masks take each character's five bits from highest to lowest, alternating longitude
        // and latitude across characters.
        int[] bits = new int[] { 16, 8, 4, 2, 1 };
        // decode lat and lon bits alternately
        for (int i = 0; i < geoChars.length; i++) {
            char ch = geoChars[i];
            int cd = BASE32_STRING.indexOf(ch);
            for (int z = 0; z < 5; ++z) {
                int mask = bits[z];
                if (isEven) {
                    lonErr = lonErr / 2.0d;
                    refineBound(lonBounds, cd, mask);
                } else {
                    latErr = latErr / 2.0d;
                    refineBound(latBounds, cd, mask);
                }
                isEven = !isEven;
            }
        }

        latBounds[2] = (latBounds[0] + latBounds[1]) / 2.0d;
        lonBounds[2] = (lonBounds[0] + lonBounds[1]) / 2.0d;

        String sw = latBounds[0] + "," + lonBounds[0]; // south west
        String se = latBounds[0] + "," + lonBounds[1]; // south east
        String nw = latBounds[1] + "," + lonBounds[0]; // north west
        String ne = latBounds[1] + "," + lonBounds[1]; // north east
        String center = (latBounds[0] + latBounds[1]) / 2.0d + "," + (lonBounds[0] + lonBounds[1]) / 2.0d; // center
        String south = latBounds[0] + "," + (lonBounds[0] + lonBounds[1]) / 2.0d; // south
        String north = latBounds[1] + "," + (lonBounds[0] + lonBounds[1]) / 2.0d; // north
        String west = (latBounds[0] + latBounds[1]) / 2.0d + "," + lonBounds[0]; // west
        String east = (latBounds[0] + latBounds[1]) / 2.0d + "," + lonBounds[1]; // east
    }

    @Deprecated
    public static void refineBound(double[] array, int cd, int mask) {
        // array[0] is the lower and array[1] the upper bound: a set bit raises the lower bound to
        // the midpoint, a clear bit lowers the upper bound to it.
        if ((cd & mask) > 0) {// 1
            array[0] = (array[0] + array[1]) / 2;
        } else {// 0
            array[1] = (array[0] + array[1]) / 2;
        }
    }

    /**
     * 球面距离
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     * @return
     * double
     */
    public static double sphericalDistance(String lng1, String lat1, String lng2, String lat2) {
    	// Each point is given longitude before latitude; Double.parseDouble throws
    	// NumberFormatException on malformed text.
    	return sphericalDistance(Double.parseDouble(lng1), Double.parseDouble(lat1),
    			Double.parseDouble(lng2), Double.parseDouble(lat2));
    }
    /**
     * 有精度误差
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     * @return
     * double
     */
    public static double sphericalDistance(double lng1, double lat1, double lng2, double lat2) {
        double R = EARTH_RADIUS;
        lng1 = toRadians(lng1);
        lat1 = toRadians(lat1);
        lng2 = toRadians(lng2);
        lat2 = toRadians(lat2);

        // Spherical law of cosines: acos of this value is the central angle, and times the radius
        // gives meters; two points on the equator one degree apart give about 111319.49 m.
        double kt = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);
        double distance = R * Math.acos(kt);

        // Math.round returns a long and dividing by the long 10000 truncates, so the value ends up
        // in whole meters, e.g. 111319.49 becomes 111319.
        distance = Math.round(distance * 10000) / 10000L;// m

        return distance;
    }

    /**
     * haversine distance between points
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     * @return
     * double
     */
    public static double haversineDistance(String lng1, String lat1, String lng2, String lat2) {
        return haversineDistance(Double.parseDouble(lng1), Double.parseDouble(lat1), Double.parseDouble(lng2), Double.parseDouble(lat2));
    }

    public static double haversineDistance(double lng1, double lat1, double lng2, double lat2) {
        double R = EARTH_RADIUS;
        lat1 = toRadians(lat1);
        lat2 = toRadians(lat2);
        lng1 = toRadians(lng1);
        lng2 = toRadians(lng2);

        // Haversine form 2R·asin(sqrt(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))), which keeps
        // precision at short distances where acos loses it; the same long rounding leaves whole
        // meters.
        return Math.round(Math.asin(Math.sqrt(Math.cos(lat1) * Math.cos(lat2) * (Math.pow(Math.sin((lng1 - lng2) / 2), 2)) + Math.pow((Math.sin((lat1 - lat2) / 2)), 2))) * 2 * R * 10000) / 10000L;// m
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    public static double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

	public static String getString(Map ht, Object key) {
		if (ht != null) {
			Object obj = ht.get(key);
			if (obj != null) {
				return obj.toString();
			}
		}
		return null;
	}

	public static Long getLong(Map ht, Object key) {
		Number nn = getNumber(ht, key);
		if (nn == null) {
			return null;
		}
		// Numbers that are not Long are converted with longValue(), which drops any fraction, e.g.
		// 3.9 gives 3.
		return nn instanceof Long ? (Long) nn : new Long(nn.longValue());
	}

	public static Number getNumber(Map ht, Object key) {
		if (ht != null) {
			Object obj = ht.get(key);
			if (obj != null) {
				if (obj instanceof Number) {
					return (Number) obj;
				} else if (obj instanceof String) {
					try {
						String str = (String) obj;
						// Uses the default locale's NumberFormat, which parses the longest valid
						// prefix, so "12abc" gives 12; a string with no leading number is logged
						// and gives null, and values of other types also give null.
						return NumberFormat.getInstance().parse(str);
					} catch (ParseException ex) {
						LogUtil.error(TAG, ex);
					}
				}
			}
		}
		return null;
	}

	public static long getLongOrDefault(Map ht, Object key, long defaultValue) {
		Long value = getLong(ht, key);
		// Falls back to the default when the map is null, the key is missing, or the value is null
		// or unparsable.
		return value != null ? value.longValue() : defaultValue;
	}

	/**
	 * 获取当前地图中心点Geo
	 * @param mapView
	 * @return
	 * LatLng
	 */
	public static LatLng getCenterLatLng(MapView mapView) {
		//获取地图控件中心点的屏幕坐标
		int[] loc = getViewCenter(mapView);
		// The view center in window coordinates is handed to the map projection to get the
		// coordinates under it.
		return mapView.getMap().getProjection()
				.fromScreenLocation(new Point(loc[0], loc[1]));
	}
	/**
	 * 获取控件中心点在窗口中的坐标
	 * @param view
	 * @return
	 * int[]
	 */
	public static int[] getViewCenter(View view) {
		int[] size = new int[2];

		/* 取坐标 */
		view.getLocationInWindow(size);

		/* 取中心点 */
		size[0] += view.getMeasuredWidth() / 2;
		size[1] += view.getMeasuredHeight() / 2;

		return size;
	}
}
