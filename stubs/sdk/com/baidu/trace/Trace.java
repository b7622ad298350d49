// Stand-in for the Baidu trace SDK's Trace (type only).
package com.baidu.trace;

public class Trace {
}
