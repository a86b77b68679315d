// Stand-in for the QQ sign-in SDK's Tencent, which is not served as a jar: StaticConstant only
// declares a field of this type.
package com.tencent.tauth;

public class Tencent {
}
