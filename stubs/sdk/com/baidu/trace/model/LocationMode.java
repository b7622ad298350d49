// Stand-in for the Baidu trace SDK's LocationMode.
package com.baidu.trace.model;

public enum LocationMode {
    High_Accuracy
}
