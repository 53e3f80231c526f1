package com.baidu.mapapi.map;

/** Stand-in for the map SDK (not served): there is no map engine; the map keeps what is put on it and draws nothing. */
public class MyLocationData {
	public static class Builder {
		public Builder accuracy(float accuracy) {
			return this;
		}

		public Builder direction(float direction) {
			return this;
		}

		public Builder latitude(double latitude) {
			return this;
		}

		public Builder longitude(double longitude) {
			return this;
		}

		public Builder satellitesNum(int num) {
			return this;
		}

		public Builder speed(float speed) {
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData();
		}
	}
}
