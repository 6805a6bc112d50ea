// Stand-in for the Yodo1 MAS ad SDK's error, the type its init failure hands over.
package com.yodo1.mas.error;

public class Yodo1MasError {
}
