// Stand-in for the location SDK's BDLocation, which is not served as a jar: StaticConstant only
// declares a field of this type.
package com.baidu.location;

public class BDLocation {
}
